/*
 * Shows the installed app version and checks it against the latest version the server reports.
 * init starts a POST request and puts the installed versionName into the text view. The success
 * callback stores the server's version text and download address, and copies the shown text into
 * Vesion. A tap on the update button compares the two values. When they differ, it asks for
 * confirmation and opens the download address through an ACTION_VIEW intent.
 */
package com.hzy.baoxin.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.info.BanbenInfo;
import com.hzy.baoxin.view.UIAlertView;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class VersionupdatingActivity extends BaseActivity {
    @BindView(R.id.tv_vesionupdating)
    TextView tvVesionupdating;
    @BindView(R.id.btn_versonupdating)
    Button btnVersonupdating;
    /**
     * Installed version, copied from the text view in the request callback. It stays null until a
     * request succeeds, which keeps the button in the up-to-date branch.
     */
    private String Vesion;
    private String content;

    @Override
    public int setLayout() {
        return R.layout.ac_versionupdating;
    }

    /**
     * Download address for the newest version. It is set in the same callback just before Vesion,
     * so it is filled whenever Vesion is non-null.
     */
    private String url;
    @Override
    public void initToolbar() {
        setToolbar("版本升级");
    }
    @Override
    public void init() {
        getVersionokhhttp();
        tvVesionupdating.setText(getVersion());

    }


    private void getVersionokhhttp() {
        OkHttpUtils.post("http://www.shop.example/api/orderConfrim/banben.do")
                .execute(new JsonCallback<BanbenInfo>(BanbenInfo.class) {
                    @Override
                    public void onSuccess(BanbenInfo banbenInfo, Call call, Response response) {
                        // Reads the second entry of the result list (index 1), not the first. A
                        // list with fewer than two entries throws here.
                        content = banbenInfo.getResult().get(1).getContent();
                        url = banbenInfo.getResult().get(1).getUrl();


                        Vesion = tvVesionupdating.getText().toString();


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    @OnClick({R.id.btn_versonupdating})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_versonupdating:
                //如果地址中的本版号等于最新的版本号，那么显示最新的版本号
                if (Vesion != null && !Vesion.equals(content)) {
                    askEnterDeleteDialog();
                } else {
                    showToast("您目前是最新版本");
                }
                break;
        }
    }

    /**
     * 获取相应的版本号
     */
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            // Concatenating with an empty string turns a null versionName into the text "null"
            // rather than a null reference.
            return "" + version;
        } catch (Exception e) {
            e.printStackTrace();
            // Any lookup failure falls back to an empty string. The text view is then blank, and
            // Vesion later compares unequal to any non-empty server version.
            return "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this layout's views.
        ButterKnife.bind(this);

    }

    private void askEnterDeleteDialog() {
        final UIAlertView delDialog = new UIAlertView(this, "温馨提示", "确定更新", "取消",
                "确定");
        delDialog.show();
        delDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {

            @Override
            public void doRight() {
                delDialog.dismiss();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }

            @Override
            public void doLeft() {
                delDialog.dismiss();
            }
        });
    }
}
