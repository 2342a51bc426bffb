/* Stand-in for the com.bigkoo.convenientbanner library (not served): a click on a banner page, by data position. */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
