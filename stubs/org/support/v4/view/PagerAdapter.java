/* Stand-in for org.support.v4.view.PagerAdapter, a renamed copy of the support library's PagerAdapter (not
 * served): hands on to android.support.v4.view.PagerAdapter of support library 25.3.1. */
package org.support.v4.view;

public abstract class PagerAdapter extends android.support.v4.view.PagerAdapter {
}
