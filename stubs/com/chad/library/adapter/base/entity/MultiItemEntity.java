/* Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library, 2.x API; not served):
 * an item of a BaseMultiItemQuickAdapter, which picks the row layout by the item's type. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /** The row type; BaseMultiItemQuickAdapter.addItemType maps it to a layout. */
    int getItemType();
}
