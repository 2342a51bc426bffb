/* Stand-in for the com.youth.banner library (not served): a click on a banner page; positions count from 1. */
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
