/*
 * Shows the user's promotion QR code with their avatar and nickname, and offers to share the QR
 * link from the toolbar menu. init asks the presenter for the QR data. QrcodeurlView stores the
 * returned link in qrcode_url and loads the images. Sharing works only once that field holds text,
 * so a click before the reply, or after a failed request, shows a toast instead.
 */
package com.hzy.baoxin.mineageneralize;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.info.Qrcodeinfo;
import com.squareup.picasso.Picasso;

public class QrcodeurlActivity extends BaseActivity {

    @BindView(R.id.simp_qrcoderl)
    SimpleDraweeView mSimpQrcoderl;
    @BindView(R.id.simple_qrcoderl_face)
    SimpleDraweeView mSimpleQrcoderlFace;
    @BindView(R.id.simp_qrcoderl_name)
    TextView mSimpQrcoderlName;
    @BindView(R.id.iv_toolbar_common_menu)
    ImageView ivToolbarCommonMenu;
    private GeneralizePresrnter mGeneralizePresrnter;
    /**
     * Set only by a successful QR response; while null or empty, onShareClick has nothing to
     * share.
     */
    private String qrcode_url;


    @Override
    public int setLayout() {
        return R.layout.ac_qrcodeurl;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getString(R.string.generalize_qrcode));
    }

    @Override
    public void init() {
        inittoolbar();
        QrcodeurlView qrcodeurlView = new QrcodeurlView();
        mGeneralizePresrnter = new GeneralizePresrnter(qrcodeurlView, this);
        mGeneralizePresrnter.getpromoterQRCodePresenter();

    }

    private void inittoolbar() {
        ivToolbarCommonMenu.setVisibility(View.VISIBLE);
        Picasso.with(this).load(R.mipmap.ic_shop_title_right_more).into(ivToolbarCommonMenu);
    }

    @Override
    protected View getParentView() {
        return View.inflate(this, R.layout.ac_qrcodeurl, null);
    }

    @OnClick({R.id.iv_toolbar_common_menu})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.iv_toolbar_common_menu:
                onShareClick();
                break;

        }
    }

    //分享的弹出层
    private void onShareClick() {
        // TextUtils.isEmpty covers both null and the empty string, so the toast also appears while
        // the request is still pending.
        if (!TextUtils.isEmpty(qrcode_url)) {
            setShareInfo("", qrcode_url, "");
            showSharePopupWind(this);
        } else {
            showToast("你还没有二维码");
        }
    }

    class QrcodeurlView extends GeneralizeView {
        @Override
        public void onpromoterQRCode(Qrcodeinfo info) {

            // Stored before the images load, so the menu can share the link as soon as this
            // callback runs.
            qrcode_url = info.getResult().getQrcode_url();

            // The QR image and the avatar are loaded from the returned URLs by the
            // SimpleDraweeViews.
            mSimpQrcoderl.setImageURI(Uri.parse(qrcode_url));
            mSimpleQrcoderlFace.setImageURI(Uri.parse(info.getResult().getFace()));
            mSimpQrcoderlName.setText(info.getResult().getUname());
        }
    }
}
