/* Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library, 2.x API; not served):
 * the click listener that is added to a RecyclerView with addOnItemTouchListener. A click on a row of a
 * BaseQuickAdapter reaches SimpleOnItemClick; a click on a view the row registered with
 * BaseViewHolder.addOnClickListener reaches SimpleOnItemChildClick. Positions count the data rows only
 * (the header row is not counted). */
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    public abstract void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position);

    /** Touches go on to the rows themselves; their clicks come back through the adapter. */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * The click listeners added to this RecyclerView with addOnItemTouchListener, in the order added.
     * RecyclerView has no getter for its item touch listeners, so its own list is read.
     */
    public static List<SimpleClickListener> addedTo(RecyclerView recyclerView) {
        List<SimpleClickListener> result = new ArrayList<>();
        try {
            Field field = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
            field.setAccessible(true);
            for (Object listener : (List<?>) field.get(recyclerView)) {
                if (listener instanceof SimpleClickListener) {
                    result.add((SimpleClickListener) listener);
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException("RecyclerView without an item touch listener list", e);
        }
        return result;
    }
}
