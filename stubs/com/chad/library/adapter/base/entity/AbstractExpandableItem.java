/* Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library, 2.x API; not served):
 * an item that holds sub items, shown below it in the list while it is expanded
 * (BaseQuickAdapter.expand / collapse). */
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> {

    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public boolean hasSubItem() {
        return mSubItems != null && mSubItems.size() > 0;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }

    /** The depth of this item in the tree (0 for a top item). */
    public abstract int getLevel();
}
