/* Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library, 2.x API; not served):
 * a RecyclerView adapter over a list of items, one row layout per item, filled by convert(). Rows, top to
 * bottom: the header row (all header views), the data rows or the empty view, the footer row (all footer
 * views), and the load-more row while more pages can be loaded. */
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.listener.SimpleClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;
    /** Marks a change of the load-more row: with a payload the row keeps its holder (it has one view only). */
    private static final Object LOAD_MORE_PAYLOAD = new Object();

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private boolean mHeadAndEmptyEnable;
    private View mLoadingView;
    private View mLoadMoreFailedView;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private int mPageSize = -1;
    /** More pages can be loaded (openLoadMore until loadComplete). */
    private boolean mNextLoadEnable;
    /** A page has been asked for and has not come yet. */
    private boolean mLoadingMoreEnable;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /** Fills a data row. */
    protected abstract void convert(BaseViewHolder helper, T item);

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    /** Shows a new list (a first page): load-more starts again if a listener is set. */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
        }
        mLoadingMoreEnable = false;
        if (mLoadMoreFailedView != null && mFooterLayout != null) {
            mFooterLayout.removeView(mLoadMoreFailedView);
        }
        notifyDataSetChanged();
    }

    /** Appends items (a next page) and ends the running load-more request. */
    public void addData(List<T> newData) {
        int shape = rowShape();
        int start = mData.size();
        mData.addAll(newData);
        mLoadingMoreEnable = false;
        if (shape == rowShape()) {
            notifyItemRangeInserted(getHeaderLayoutCount() + start, newData.size());
            if (isLoadMore()) {
                // the load-more row is bound again, so that it asks for the next page while it is shown
                notifyItemChanged(getItemCount() - 1, LOAD_MORE_PAYLOAD);
            }
        } else {
            notifyDataSetChanged();
        }
    }

    /** Removes the item at this data position. */
    public void remove(int position) {
        int shape = rowShape();
        mData.remove(position);
        if (shape == rowShape()) {
            notifyItemRemoved(getHeaderLayoutCount() + position);
        } else {
            notifyDataSetChanged();
        }
    }

    // ---- header, footer, empty view ----

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Adds a view below the headers already added; all of them make the first row. */
    public void addHeaderView(View header) {
        int shape = rowShape();
        if (mHeaderLayout == null) {
            mHeaderLayout = newRowLayout(header.getContext());
        }
        detach(header);
        mHeaderLayout.addView(header);
        changed(shape);
    }

    /** Adds a view below the footers already added; all of them make the row after the data. */
    public void addFooterView(View footer) {
        int shape = rowShape();
        if (mFooterLayout == null) {
            mFooterLayout = newRowLayout(footer.getContext());
        }
        detach(footer);
        mFooterLayout.addView(footer);
        changed(shape);
    }

    public void removeFooterView(View footer) {
        if (mFooterLayout == null) {
            return;
        }
        int shape = rowShape();
        mFooterLayout.removeView(footer);
        changed(shape);
    }

    /** Shown in place of the data rows while there is no data and no header row. */
    public void setEmptyView(View emptyView) {
        setEmptyView(false, emptyView);
    }

    /** @param isHeadAndEmpty show the empty view below the header row too */
    public void setEmptyView(boolean isHeadAndEmpty, View emptyView) {
        int shape = rowShape();
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        if (lp != null) {
            mEmptyLayout.getLayoutParams().height = lp.height;
        }
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        mHeadAndEmptyEnable = isHeadAndEmpty;
        changed(shape);
    }

    private boolean isEmptyShown() {
        return mEmptyLayout != null && mData.isEmpty() && (getHeaderLayoutCount() == 0 || mHeadAndEmptyEnable);
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        int shape = rowShape();
        this.mRequestLoadMoreListener = requestLoadMoreListener;
        changed(shape);
    }

    /**
     * Turns load-more on: when the list holds at least a page of items and its end comes into view,
     * the listener is asked for the next page.
     */
    public void openLoadMore(int pageSize) {
        int shape = rowShape();
        this.mPageSize = pageSize;
        mNextLoadEnable = true;
        mLoadingMoreEnable = false;
        changed(shape);
    }

    /** All pages are loaded: the load-more row goes away. */
    public void loadComplete() {
        int shape = rowShape();
        mNextLoadEnable = false;
        mLoadingMoreEnable = false;
        changed(shape);
    }

    /** Loading the next page failed: shows a footer that asks for the page again when clicked. */
    public void showLoadMoreFailedView() {
        loadComplete();
        if (mLoadMoreFailedView == null) {
            if (mContext == null) {
                return;
            }
            TextView failed = new TextView(mContext);
            failed.setText("加载失败，点击重试");
            failed.setGravity(Gravity.CENTER);
            int padding = dp(14);
            failed.setPadding(0, padding, 0, padding);
            failed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeFooterView(mLoadMoreFailedView);
                    openLoadMore(mPageSize);
                }
            });
            mLoadMoreFailedView = failed;
        }
        if (mFooterLayout == null || mLoadMoreFailedView.getParent() != mFooterLayout) {
            addFooterView(mLoadMoreFailedView);
        }
    }

    private boolean isLoadMore() {
        return mNextLoadEnable && mRequestLoadMoreListener != null && mPageSize != -1
                && mData.size() >= mPageSize;
    }

    // ---- expandable items ----

    /** Shows the sub items of the expandable item in this row below it; returns how many were added. */
    public int expand(int position) {
        int index = position - getHeaderLayoutCount();
        AbstractExpandableItem<?> item = expandableAt(index);
        if (item == null || item.isExpanded()) {
            return 0;
        }
        item.setExpanded(true);
        if (!item.hasSubItem()) {
            return 0;
        }
        int shape = rowShape();
        @SuppressWarnings("unchecked")
        List<T> subItems = (List<T>) item.getSubItems();
        mData.addAll(index + 1, subItems);
        if (shape == rowShape()) {
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, subItems.size());
        } else {
            notifyDataSetChanged();
        }
        return subItems.size();
    }

    /** Takes away the sub items shown below the expandable item in this row; returns how many went. */
    public int collapse(int position) {
        int index = position - getHeaderLayoutCount();
        AbstractExpandableItem<?> item = expandableAt(index);
        if (item == null || !item.isExpanded()) {
            return 0;
        }
        item.setExpanded(false);
        int count = 0;
        if (item.hasSubItem()) {
            for (Object subItem : item.getSubItems()) {
                int at = index + 1 + count;
                if (at < mData.size() && mData.get(at) == subItem) {
                    count++;
                }
            }
        }
        int shape = rowShape();
        mData.subList(index + 1, index + 1 + count).clear();
        if (shape == rowShape()) {
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, count);
        } else {
            notifyDataSetChanged();
        }
        return count;
    }

    private AbstractExpandableItem<?> expandableAt(int index) {
        if (index < 0 || index >= mData.size()) {
            return null;
        }
        Object item = mData.get(index);
        return item instanceof AbstractExpandableItem ? (AbstractExpandableItem<?>) item : null;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        int rows = getHeaderLayoutCount() + getFooterLayoutCount() + (isLoadMore() ? 1 : 0);
        return rows + (isEmptyShown() ? 1 : mData.size());
    }

    @Override
    public int getItemViewType(int position) {
        int index = position - getHeaderLayoutCount();
        if (index < 0) {
            return HEADER_VIEW;
        }
        if (isEmptyShown()) {
            if (index == 0) {
                return EMPTY_VIEW;
            }
            index -= 1;
        } else {
            if (index < mData.size()) {
                return getDefItemViewType(index);
            }
            index -= mData.size();
        }
        return index < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    /** The view type of a data row. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
        BaseViewHolder holder;
        switch (viewType) {
            case HEADER_VIEW:
                holder = new BaseViewHolder(detach(mHeaderLayout));
                break;
            case FOOTER_VIEW:
                holder = new BaseViewHolder(detach(mFooterLayout));
                break;
            case EMPTY_VIEW:
                holder = new BaseViewHolder(detach(mEmptyLayout));
                break;
            case LOADING_VIEW:
                holder = new BaseViewHolder(detach(getLoadingView()));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                final BaseViewHolder row = holder;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dispatchClick(row, v, false);
                    }
                });
        }
        holder.adapter = this;
        return holder;
    }

    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return new BaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                requestLoadMore();
                break;
            default:
                convert((BaseViewHolder) holder, mData.get(position - getHeaderLayoutCount()));
        }
    }

    /** In a grid the header, footer, empty and load-more rows take the whole width. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    boolean wide = type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW
                            || type == LOADING_VIEW;
                    return wide ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    /** The end of the list came into view: asks for the next page once. */
    private void requestLoadMore() {
        if (!isLoadMore() || mLoadingMoreEnable) {
            return;
        }
        mLoadingMoreEnable = true;
        // asked after the layout pass, so that the listener may change the data right away
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRequestLoadMoreListener != null) {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            }
        });
    }

    /** Hands a click on a data row (or on one of its registered views) to the RecyclerView's listeners. */
    void dispatchClick(BaseViewHolder holder, View view, boolean child) {
        ViewParent parent = holder.itemView.getParent();
        if (!(parent instanceof RecyclerView)) {
            return;
        }
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            position = holder.getLayoutPosition();
        }
        position -= getHeaderLayoutCount();
        if (position < 0 || position >= mData.size()) {
            return;
        }
        for (SimpleClickListener listener : SimpleClickListener.addedTo((RecyclerView) parent)) {
            if (child) {
                listener.SimpleOnItemChildClick(this, view, position);
            } else {
                listener.SimpleOnItemClick(this, view, position);
            }
        }
    }

    // ---- helpers ----

    /** Which of the header, empty, footer and load-more rows are there. */
    private int rowShape() {
        return getHeaderLayoutCount() | (isEmptyShown() ? 2 : 0) | getFooterLayoutCount() << 2
                | (isLoadMore() ? 8 : 0);
    }

    private void changed(int oldShape) {
        if (oldShape != rowShape()) {
            notifyDataSetChanged();
        }
    }

    private LinearLayout newRowLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private View getLoadingView() {
        if (mLoadingView == null) {
            LinearLayout layout = newRowLayout(mContext);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            int padding = dp(12);
            layout.setPadding(0, padding, 0, padding);
            layout.addView(new ProgressBar(mContext, null, android.R.attr.progressBarStyleSmall));
            TextView text = new TextView(mContext);
            text.setText("正在加载...");
            text.setPadding(dp(8), 0, 0, 0);
            layout.addView(text);
            mLoadingView = layout;
        }
        return mLoadingView;
    }

    /** A view shown in a row must leave the parent it had before. */
    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    private int dp(int value) {
        return Math.round(value * mContext.getResources().getDisplayMetrics().density);
    }
}
