/* Stand-in for the Umeng social SDK's Weibo share callback screen (not served; Weibo can't be reached here, so
 * no share result ever comes back to it): a plain Activity that finishes. */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
