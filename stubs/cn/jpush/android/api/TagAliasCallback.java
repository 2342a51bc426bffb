/* Stand-in for the JPush SDK (not served; its push service can't be reached here): the result of setting an
 * alias or tags, code 0 on success. */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
