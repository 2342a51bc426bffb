/* Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library, 2.x API; not served):
 * listens to clicks on the views that rows register with BaseViewHolder.addOnClickListener
 * (add it with RecyclerView.addOnItemTouchListener). */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemChildClickListener extends SimpleClickListener {

    @Override
    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
