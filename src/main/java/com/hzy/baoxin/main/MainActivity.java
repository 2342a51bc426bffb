/*
 * Hosts five bottom tabs and turns radio-group selections into fragment switches through a
 * TransitionHelper. beforeInit builds the helper and, after recreation, restores the saved tab
 * index, which onSaveInstanceState writes from curPos under the same key. The fourth and fifth
 * tabs first pass a login check; if it fails, the selection falls back to the first tab. Switches
 * can also come from an event-bus message or a new intent. A network call compares the installed
 * version name with the server's and shows an update banner when they differ.
 */
package com.hzy.baoxin.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.Homeshopbus;
import com.hzy.baoxin.info.BanbenInfo;
import com.hzy.baoxin.ui.VersionupdatingActivity;
import com.hzy.baoxin.util.LoginUtils;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rBtn_main_tab1)
    RadioButton rBtnMainTab1;
    @BindView(R.id.rBtn_main_tab4)
    RadioButton rBtnMainTab4;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;

    /**
     * Index (0–4) of the tab last switched to; this is the value saved across recreation.
     */
    public int curPos = 0;
    public TransitionHelper helper;
    private RelativeLayout mRela_sj_bg;
    private String mVersion;
    private ImageView mBg_sj;
    private ImageView mImageView2;

    @Override
    public int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void beforeInit(Bundle state) {
        // The helper must exist before init, because checking the first tab there already triggers
        // a page switch.
        helper = new TransitionHelper(getSupportFragmentManager(), mContext);
        if (state != null) {
            // onReCreate recovers the restored fragments by tag, so they are hidden and reused
            // rather than added again. A missing key falls back to page 0.
            helper.onReCreate(state.getInt(TransitionHelper.SAVE_PAGE_KEY, 0));
        }
    }

    @Override
    public void init() {
        // mVersion is set before the request is sent, so the success callback always has a value
        // to compare.
        mVersion=getVersion();
        getVersionokhhttp();

        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            uri.getQueryParameter("name");
            uri.getQueryParameter("title");
        }
        // The listener is registered before the first tab is checked. That way the check itself
        // fires onCheckedChanged and shows the home page.
        rgMain.setOnCheckedChangeListener(this);
        rBtnMainTab1.setChecked(true);
        mRela_sj_bg = (RelativeLayout) findViewById(R.id.rela_sj_bg);
        mBg_sj = (ImageView) findViewById(R.id.bg_sj);
        mImageView2 = (ImageView) findViewById(R.id.imageView2);
        mBg_sj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, VersionupdatingActivity.class));
            }
        });
        mImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRela_sj_bg.setVisibility(View.GONE);
            }
        });


    }

    /**
     * curPos is updated after the switch so that a later save records the tab actually shown.
     */
    public void trans2Pager(int pos) {
        helper.setCurrentPager(pos, rBtnMainTab4);
        curPos = pos;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rBtn_main_tab1:
                trans2Pager(0);
                break;
            case R.id.rBtn_main_tab2:
                //跳转到社区页面
                trans2Pager(1);
                break;
            case R.id.rBtn_main_tab3:
                //跳转到分类页
                trans2Pager(2);
                break;
            case R.id.rBtn_main_tab4:
                //跳转到购物车页面
                //判断有没有登录
                if (LoginUtils.isCookieAndStart(mContext)) {
                    trans2Pager(3);
                } else {
                    // Checking the first tab re-enters this listener with rBtn_main_tab1, so the
                    // home page is shown and curPos becomes 0.
                    rgMain.check(R.id.rBtn_main_tab1);
                }
                break;
            case R.id.rBtn_main_tab5:
                //我的页面
                if (LoginUtils.isCookieAndStart(mContext)) {
                    trans2Pager(4);
                } else {
                    rgMain.check(R.id.rBtn_main_tab1);
                }
                break;
        }

    }

    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            // Concatenating with "" turns a null versionName into the text "null". Together with
            // the "" fallback, this method never returns null, so the equals call in the callback
            // cannot fail on mVersion.
            return "" + version;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //检测版本
    private void getVersionokhhttp() {
        OkHttpUtils
                .post("http://www.shop.example/api/orderConfrim/banben.do")
                .execute(new JsonCallback<BanbenInfo>(BanbenInfo.class) {
                    @Override
                    public void onSuccess(BanbenInfo banbenInfo, Call call, Response response) {


                        // Any difference shows the banner, not only an older install. For example,
                        // installed "1.0" against server content "1.1" makes the banner visible.
                        // The banner's close icon hides it again, and tapping the banner image
                        // opens the update screen.
                        if (!mVersion.equals(banbenInfo.getResult().get(1).getContent())) {
                            mRela_sj_bg.setVisibility(View.VISIBLE);

                        }



                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {

                        super.onError(call, response, e);
                    }
                });
    }



    //eventbus
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(Homeshopbus event) {

        // The page is switched before the first tab is checked. If that tab was already checked,
        // no change event fires, so the explicit call is what shows the home page.
        trans2Pager(0);
        rBtnMainTab1.setChecked(true);

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TransitionHelper.SAVE_PAGE_KEY, curPos);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The default 6 matches no case, so an intent without the extra leaves the tab unchanged.
        // A value of 3 selects the fourth tab through the listener, including its login check.
        int type = intent.getIntExtra(Contest.KEYWORD, 6);
        switch (type) {
            case 3:
                rgMain.check(R.id.rBtn_main_tab4);
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the whole task to the background instead of finishing, so this activity
            // and its fragments stay alive.
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
