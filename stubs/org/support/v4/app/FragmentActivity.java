/* Stand-in for org.support.v4.app.FragmentActivity, a renamed copy of the support library's FragmentActivity
 * (not served): hands on to android.support.v4.app.FragmentActivity of support library 25.3.1. */
package org.support.v4.app;

public class FragmentActivity extends android.support.v4.app.FragmentActivity {
}
