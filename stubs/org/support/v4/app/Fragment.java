/* Stand-in for org.support.v4.app.Fragment, a renamed copy of the support library's Fragment (not served):
 * hands on to android.support.v4.app.Fragment of support library 25.3.1. */
package org.support.v4.app;

public class Fragment extends android.support.v4.app.Fragment {
}
