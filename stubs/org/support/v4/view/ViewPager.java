/* Stand-in for org.support.v4.view.ViewPager, a renamed copy of the support library's ViewPager (not served):
 * hands on to android.support.v4.view.ViewPager of support library 25.3.1; usable from layouts. */
package org.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends android.support.v4.view.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
