/*
 * Shows a city-wide treasure-box map. Once the permission, network and GPS checks pass, it sets up
 * the map and a presenter, and the presenter reports location fixes and server replies back
 * through the inner AllCityConnectView. The first valid fix stores the user's position, fetches
 * nearby boxes and starts a timer that slides the top message bar. Later fixes refetch only after
 * the user moves at least 20 metres. Box marker icons are snapshots of one shared inflated view,
 * which may be reskinned with remotely supplied images. Each marker carries its box data and an
 * opened flag in its extra-info bundle, which the click, open and reset paths read and rewrite.
 */
package com.hzy.treasure.ui.allcityaward;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.hzy.baoxin.util.SPUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.example.sharepanel.ShareInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.treasure.R;
import com.hzy.treasure.base.BaseActivity;
import com.hzy.treasure.info.AwardBoxPointInfo;
import com.hzy.treasure.info.AwardCountInfo;
import com.hzy.treasure.info.AwardRecordInfo;
import com.hzy.treasure.info.OpenBoxInfo;
import com.hzy.treasure.info.ShareAddAwardInfo;
import com.hzy.treasure.ui.awardchange.AwardChangeActivity;
import com.hzy.treasure.utils.CheckUtils;
import com.hzy.baoxin.util.DisplayUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the map's marker-click listener, the callback target of the open-box, award-count and
 * award-record dialogs, and the EasyPermissions callback receiver.
 */
public class AllCityAwardActivity extends BaseActivity implements BaiduMap.OnMarkerClickListener,
        OpenBoxDialogfragment.OpenBoxListener, AwardCountDialogFragment.ShareAddTreasureCountListener,
        AwardRecordDialogFragment.AwardRecordOpenListener, EasyPermissions.PermissionCallbacks {

    /**
     * Created only in initMap, so it stays null until the permission and connectivity checks pass;
     * onDestroy checks for null for that reason.
     */
    private AllCityAwardPresenter mAllCityAwardPresenter;
    private BaiduMap mBaiduMap;//百度地图
    @BindView(R.id.map_all_city)
    MapView mMapView;//地图显示控件
    private MyLocationConfiguration.LocationMode mCurrentMode;//当前定位的模式
    private Handler mHandler;
    private BitmapDescriptor mNormalLocationBitMap;//定位默认Icon
    private AllCityConnectView mCityConnectView;
    private OpenBoxDialogfragment mBoxDialogfragment;
    /**
     * Cleared on the first fix whose latitude is not the failure value, so the one-time setup in
     * onLocationSucceed runs once.
     */
    private boolean isFristIn = true;//是否是第一次进入 true
    private String mCurrentLocationDescrbe = "";//当前定位的地址
    private BitmapDescriptor mBoxNormalBitMap;//宝箱的正常状态的bitmap
    private BitmapDescriptor mAddressBitmap;//显示地址图标
    private BitmapDescriptor mBoxNearBitMap;//宝箱的靠近状态的bitmap
    private BitmapDescriptor mBoxClickBitMap;//宝箱的点击状态的bitmap
    private BitmapDescriptor mBoxOpenBitMap;//宝箱的打开后展示的bitmap
    private double mXiamenLocationLatitude = 24.496837;//厦门纬度
    private double mXiamenocationlongitude = 118.141765;//厦门经度
    private final double ERROR_LATITUDE = Double.MIN_VALUE;
    private final double ERROR_LONGITUDE = Double.MIN_VALUE;
    /**
     * A value of 0 for both coordinates means no valid fix yet; isSucceedStartMap relies on this.
     */
    private double mcurrentLatitude = 0;
    private double mcurrentLongitude = 0;
    /**
     * Milliseconds the "click" icon stays on a box that is out of range before the normal icon is
     * restored.
     */
    private final long mBoxStateChangeTime = 1500;
    /**
     * Set at the end of initMap; recycle releases map resources only when it is true, because
     * without it the map objects and presenter were never created.
     */
    private boolean initRerouseSucceed = false;
    private AwardCountDialogFragment mAwardCountDialogFragment;
    private AwardRecordDialogFragment mAwardRecordDialogFragment;
    /**
     * Keys run 0..n-1 because showNewBox passes the current size as each new key; removeOldBox
     * looks markers up by index and depends on that.
     */
    private Map<Integer, Marker> mCurrentMarkerList;
    private String NETWORK_ERROR_TEXT = "不好意思，当前无网络";
    private String GPS_ERROR_TEXT = "GPS暂未开启,可能会影响定位精度";
    private AllCityAwardDialogFragment mAwardDialogFragment;
    private final String BOX_STATE_OPEN = "来晚了,宝箱已经被打开了";
    private boolean mIsGPSState;
    private final int MESSAGE_ADD_BOX = 0x01;
    private final int MESSAGE_REMOVE_BOX = 0x02;
    private final int MESSAGE_MOVE_INITDOT = 0x03;
    private final int MESSAGE_INIT_DIA = 0x04;
    private final int MESSAGE_CHANGE_BOX_INCO = 0x05;
    private final int MESSAGE_CHANGE_MINE_LOCATION = 0x06;
    private final int MESSAGE_CAL_BOX_INFO = 0x07;
    private final int MESSAGE_TOP_MESSAGE_SHOW = 0x08;
    /**
     * Both the first delay and the period of the top-bar timer: 5000 ms.
     */
    private final long TOPVIEW_ANIMATION_TIME = 5 * 1000;
    private boolean isErrorInited = false;
    /**
     * True while the message bar is shown and the right-hand content sits at translationY 0;
     * topAnimationToUp sets it false and topAnimationToDown sets it true.
     */
    private boolean isInTop = true;
    /**
     * Last adopted remote box image URL; empty means none has been adopted yet.
     * checkBoxIconIsChange compares new responses against it.
     */
    private String boxPointIconUrl = "";
    private String boxOpenBoxIconUrl = "";
    private View mBoxPointView = null;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target, and a collected
     * Target would never deliver the bitmap.
     */
    private Target mBoxPointTarget;
    /**
     * Set by checkBoxIconIsChange. The first flag makes initBox download a new closed-box image,
     * and the second makes initOpenedBoxBitMap download a new opened-box image.
     */
    private boolean isNeedChangeBoxView = false;
    private boolean isNeedChangeOpenBoxView = false;
    @BindView(R.id.ll_right_content)
    LinearLayout mLlRightContent;
    private ObjectAnimator mToUpAnimator;
    private ObjectAnimator mToDownAnimator;
    @BindView(R.id.vf)
    ViewFlipper mVf;
    private boolean isOpenAwardRecord = false;
    private boolean isOpenAwardCount = false;
    /**
     * Mirrors the log texts already added to the flipper, so vfAddView can tell new entries from
     * existing ones.
     */
    private List<String> messageList = new ArrayList<>();
    /**
     * Blocks the locate button while the address bubble is showing; changeBaiduLocationIcon with
     * state false clears it.
     */
    private boolean isJumpToRoundPoint = false;
    private final long JUMP_TO_LOCATION_SHOW_ADDRESS_TIME = 3 * 1000;
    private Timer mTimer;
    /**
     * Metres the user must move from the stored position before boxes are refetched.
     */
    private final int REFRESH_DISTANCE = 20;
    private final int ERROR_DISTANCE = 50;
    private  final int REQUEST_LOCATION_PERMISSION=0x1E;
    @Override
    public int setLayout() {
        return R.layout.activity_all_city_award;
    }

    @Override
    public void init() {
        // All setup, up to the map itself, starts from the permission check.
        checkPermiss();

    }

    /**
     * EasyPermissions calls this method again after every permission for this request code is
     * granted, which lets checkMobileState run without any extra callback code.
     */
    @AfterPermissionGranted(REQUEST_LOCATION_PERMISSION)
    private void checkPermiss() {
        String[] perms = new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // All five permissions must be held; if any one is missing, the whole set is requested
        // again.
        if (EasyPermissions.hasPermissions(this, perms)) {
            checkMobileState();
        } else {
            EasyPermissions.requestPermissions(this, "请手动打开定位权限",REQUEST_LOCATION_PERMISSION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required so EasyPermissions can invoke onPermissionsGranted or
        // onPermissionsDenied and the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Network is checked before GPS. Only when both are on is any tips dialog dismissed and the
     * map built; with GPS off the user can still continue through tipsDialogRight.
     */
    private void checkMobileState() {
        boolean isNewworkState = CheckUtils.checkMobileConnected(mContext);
        // Stored because initMap passes it to registerListener when the map is built.
        mIsGPSState = CheckUtils.checkGPSState(mContext);
        if (!isNewworkState) {
            showNetWorkSettingkDialog(NETWORK_ERROR_TEXT);
        } else if (!mIsGPSState) {
                showGpsSettingDialog();
        } else {
            if (mTipsDialog != null) {
                mTipsDialog.dismiss();
            }
            initMap();
        }
    }

    private void showNetWorkSettingkDialog(String content) {
        // The left button opens system settings, the middle one re-runs the checks, and the right
        // one closes the activity.
        mAwardDialogFragment = new AllCityAwardDialogFragment(content);
        mAwardDialogFragment.setAllAwardDialogClick(new AllCityAwardDialogFragment.AllAwardDialogClick() {
            @Override
            public void onAwardTipsClick(int viewId) {
                if (viewId == R.id.btn_left) {
                    JumpToSettingActivity();
                } else if (viewId == R.id.btn_middle) {
                    mAwardDialogFragment.dismiss();
                    // If the device is still offline, the retry builds and shows a fresh dialog.
                    checkMobileState();
                } else if (viewId == R.id.btn_right) {
                    mAwardDialogFragment.dismiss();
                    finish();
                }
            }
        });
        mAwardDialogFragment.show(getSupportFragmentManager(), "");
    }

    private void showGpsSettingDialog() {
        // Shows the GPS prompt only when no tips dialog exists, so repeated checks do not stack
        // prompts.
        if (mTipsDialog == null) {
            showDialog("提示", "去开启", GPS_ERROR_TEXT);
        }
    }

    @Override
    protected void tipsDialogLeft() {
        // The "go enable" button opens location settings; the return is handled in
        // onActivityResult under request code 10.
        JumpToSettingGPS();
    }

    @Override
    protected void tipsDialogRight() {
        if (mTipsDialog != null && mTipsDialog.isShowing()) {
            mTipsDialog.dismiss();
        }
        // Continues without GPS; location accuracy may be lower, as the prompt text warns.
        initMap();
    }

    private void JumpToSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        // Both settings screens share request code 10, so returning from either re-runs
        // checkMobileState.
        startActivityForResult(intent, 10);
    }

    private void JumpToSettingGPS() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 is Activity.RESULT_CANCELED, which is what a settings screen returns when
        // the user backs out; any open network dialog is closed before the checks run again.
        if (requestCode == 10 && resultCode == 0) {
            if (mAwardDialogFragment != null && mAwardDialogFragment.isVisible()) {
                mAwardDialogFragment.dismiss();
            }
            checkMobileState();
        }
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mHandler = new Handler();
        mNormalLocationBitMap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_shop_all_city_location_icon);
        mCityConnectView = new AllCityConnectView();
        mAllCityAwardPresenter = new AllCityAwardPresenter(mCityConnectView, this);
        // Starts location delivery; fixes arrive in AllCityConnectView.onLocationSucceed.
        mAllCityAwardPresenter.registerListener(mIsGPSState);
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        mBaiduMap.setOnMarkerClickListener(this);
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        // Rotation and overlook tilt are disabled, so the map stays flat and north-up.
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(false);
        initRerouseSucceed = true;
        // Installs the default location icon and clears isJumpToRoundPoint.
        changeBaiduLocationIcon(mNormalLocationBitMap, false);
    }

    /**
     * 初始化地图上的Box
     */
    private void initBox(final List<AwardBoxPointInfo.ResultBean.DouBaoBean> data) {
        // When a new closed-box image is wanted, a fresh view is inflated and the image is
        // downloaded; both success and failure then call changeBoxBitMap, so markers are added
        // only once the load settles. Otherwise the existing shared view is reused, and it is
        // inflated from the layout only the first time.
        if (isNeedChangeBoxView) {
            final View view = View.inflate(mContext, R.layout.location_box_view, null);
            final ImageView ivBox = (ImageView) view.findViewById(R.id.iv_box);
            DisplayUtil.dip2px(mContext, 30);
            Picasso.with(this).load(boxPointIconUrl).config(Bitmap.Config.ARGB_8888).
                    error(R.mipmap.ic_shop_award_box).
                    into(mBoxPointTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            ivBox.setImageBitmap(bitmap);
                            changeBoxBitMap(data, view);
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            ivBox.setImageResource(R.mipmap.ic_shop_award_box);
                            changeBoxBitMap(data, view);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });
        } else {
            if (mBoxPointView == null) {
                View view = View.inflate(mContext, R.layout.location_box_view, null);
                mBoxPointView = view;
                initBoxNormalBitMap();
            }
            showNewBox(data);
        }
    }

    /**
     * Replaces the shared view, rebuilds every box icon from it, then adds the markers, in that
     * order, so the markers use the new images.
     */
    private void changeBoxBitMap(List<AwardBoxPointInfo.ResultBean.DouBaoBean> data, View view) {
        mBoxPointView = view;
        initBoxNormalBitMap();
        showNewBox(data);
    }

    /**
     * The four snapshots mutate one view in sequence. Normal is captured with the layout's label
     * state, near shows a green label, click switches it to red, and opened hides the label and
     * swaps the image. Reordering the calls would bake the wrong label into an icon.
     */
    private void initBoxNormalBitMap() {
        mBoxNormalBitMap = BitmapDescriptorFactory.fromView(mBoxPointView);
        initBoxNearBitMap();
        initBoxClickBitMap();
        initOpenedBoxBitMap();
    }

    private void initBoxNearBitMap() {
        if (mBoxPointView != null) {
            TextView tvState = ((TextView) mBoxPointView.findViewById(R.id.tv_state));
            tvState.setVisibility(View.VISIBLE);
            tvState.setBackgroundResource(R.drawable.shape_green_bg_radiut16);
            // The white text colour set here is not reset by initBoxClickBitMap, so the click icon
            // keeps it.
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvState.setText(R.string.location_box_near);
            mBoxNearBitMap = BitmapDescriptorFactory.fromView(mBoxPointView);
        }
    }

    private void initBoxClickBitMap() {
        if (mBoxPointView != null) {
            TextView tvState = ((TextView) mBoxPointView.findViewById(R.id.tv_state));
            tvState.setVisibility(View.VISIBLE);
            tvState.setText(R.string.location_box_click);
            tvState.setBackgroundResource(R.drawable.shape_red_bg_radius16);
            mBoxClickBitMap = BitmapDescriptorFactory.fromView(mBoxPointView);
        }
    }


    private void initOpenedBoxBitMap() {
        if (mBoxPointView != null) {
            final TextView tvState = ((TextView) mBoxPointView.findViewById(R.id.tv_state));
            final ImageView box = ((ImageView) mBoxPointView.findViewById(R.id.iv_box));
            tvState.setVisibility(View.GONE);
            // When the opened-box image is downloaded, mBoxOpenBitMap is set only in the callback.
            // Until then it may be null or the previous icon, and showAwardBoxInMap builds a
            // fallback if it is null.
            if (isNeedChangeOpenBoxView) {
                DisplayUtil.dip2px(mContext, 30);
                Picasso.with(this).load(boxOpenBoxIconUrl).config(Bitmap.Config.ARGB_8888).
                        error(R.mipmap.ic_shop_award_box).
                        into(new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                box.setImageBitmap(bitmap);
                                mBoxOpenBitMap = BitmapDescriptorFactory.fromView(mBoxPointView);
                            }

                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {
                                // On failure this uses the bundled opened-box image, not the
                                // Picasso error drawable.
                                box.setImageResource(R.mipmap.ic_shop_award_box_open);
                                mBoxOpenBitMap = BitmapDescriptorFactory.fromView(mBoxPointView);
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        });
            } else {
                box.setImageResource(R.mipmap.ic_shop_award_box_open);
                mBoxOpenBitMap = BitmapDescriptorFactory.fromView(mBoxPointView);
            }
        }
    }

    /**
     * 改变定位图标
     */
    private void changeBaiduLocationIcon(BitmapDescriptor bitmapDescriptor, boolean state) {
        // A state of true means the address bubble is being shown; false also resets the
        // locate-button guard.
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        if (!state) {
            isJumpToRoundPoint = false;
        }
        BitmapDescriptor mCurrentMarker = bitmapDescriptor;
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, false, mCurrentMarker, 0, 0));
    }

    /**
     * 在地图上显示宝箱
     */
    private void showAwardBoxInMap(double latitude, double longitude, int position, AwardBoxPointInfo.ResultBean.DouBaoBean data) {
        // Picks the icon by distance from the last stored position. For example, a box 30 m away
        // gets the near icon and one 80 m away gets the normal icon; an opened box (isget == 1)
        // overrides both.
        BitmapDescriptor icon = null;
        LatLng point = new LatLng(latitude, longitude);
        LatLng mineLat = new LatLng(mcurrentLatitude, mcurrentLongitude);
        if (DistanceUtil.getDistance(point, mineLat) > 50) {
            icon = mBoxNormalBitMap;
        } else {
            icon = mBoxNearBitMap;
        }
        int openFlag = 0;
        if (data.getIsget() == 1) {
            // Fallback for when no opened icon exists yet. It hides the label and sets the bundled
            // opened image on the shared view before snapshotting it, so later snapshots of that
            // view start from this state.
            if (mBoxOpenBitMap == null) {
                final TextView tvState = ((TextView) mBoxPointView.findViewById(R.id.tv_state));
                final ImageView box = ((ImageView) mBoxPointView.findViewById(R.id.iv_box));
                tvState.setVisibility(View.GONE);
                box.setImageResource(R.mipmap.ic_shop_award_box_open);
                mBoxOpenBitMap = BitmapDescriptorFactory.fromView(mBoxPointView);
            }
            icon = mBoxOpenBitMap;
            openFlag = 1;
        }
        // The icon is null when the shared view has not been built yet; in that case no marker is
        // added and the box is not recorded.
        if (icon != null) {
            OverlayOptions option_red_cycle_dot = new MarkerOptions().position(point).icon(icon);
            Bundle boxInfoBundle = new Bundle();
            // "box_data_info" and "isopen" are the keys that onMarkerClick, openBoxClick and
            // setMarkInfo read back.
            boxInfoBundle.putSerializable("box_data_info", data);
            Marker mBoxMarKer = (Marker) mBaiduMap.addOverlay(option_red_cycle_dot);
            if (openFlag == 1) {
                boxInfoBundle.putBoolean("isopen", true);
            }
            if (data != null) {
                mBoxMarKer.setExtraInfo(boxInfoBundle);
            }
            mCurrentMarkerList.put(position, mBoxMarKer);
        }
    }

    /**
     * 获取当前位置Icon view对象
     */
    private View getMineLocationView(String addressInfo) {
        // Builds the bubble shown by the locate button: the avatar from the saved "face" URI and
        // the current address, with the address row hidden when it is empty.
        View view = View.inflate(mContext, R.layout.location_mine_view, null);
        SimpleDraweeView headIcon = ((SimpleDraweeView) view.findViewById(R.id.simple_treasure));
        String face = (String) SPUtil.get(mContext, "face", "");
        if (!TextUtils.isEmpty(face)) {
            headIcon.setImageURI(Uri.parse(face));
        }
        LinearLayout llLocation = ((LinearLayout) view.findViewById(R.id.ll_location));
        if (TextUtils.isEmpty(addressInfo)) {
            llLocation.setVisibility(View.GONE);
        } else {
            TextView tvLocation = ((TextView) view.findViewById(R.id.tv_location));
            SpannableString locaitonInfo = new SpannableString(addressInfo);
            // Colours from index 1 up to two characters before the end. For a 10-character
            // address, characters 1 through 7 turn black, and the first character and last two
            // keep the layout colour.
            locaitonInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 1, locaitonInfo.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvLocation.setText(locaitonInfo);
        }
        return view;
    }

    /**
     * Receives the presenter's callbacks. Each override calls super first and then updates the
     * map, markers or dialogs of the enclosing activity.
     */
    class AllCityConnectView extends AllCityAwardSimpleView {
        @Override
        public void onLocationSucceed(MyLocationData locationData, String address) {
            super.onLocationSucceed(locationData, address);
            // The fix is pushed to the map even when it turns out to be the failure value.
            mBaiduMap.setMyLocationData(locationData);
            double latitude = locationData.latitude;
            Log.e("latitude=", latitude + "");
            double longitude = locationData.longitude;
            //定位失败时纬度为 Double.MIN_VALUE
            if ((latitude + "").equals("4.9E-324")) {
                isErrorInited = true;
            } else {
                mCurrentLocationDescrbe = address;
                // On the first good fix it raises the top bar, shows the one-time tips, starts the
                // bar timer, stores the position, creates the marker map and requests boxes. The
                // marker map must exist before any box reply, because showAwardBoxInMap writes to
                // it.
                if (isFristIn) {
                    isFristIn = false;
                    topAnimationToUp();
                    showTipsDialog();
                    startTopViewTimer();
                    mcurrentLatitude = latitude;
                    mcurrentLongitude = longitude;
                    mCurrentMarkerList = new HashMap<>();
                    getBoxPoint(longitude, latitude);
                    mAllCityAwardPresenter.moreBoxPoint();
                } else {
                // Later fixes closer than 20 m are ignored without updating the position. Small
                // drifts therefore add up until the total distance from the last refresh point
                // reaches 20 m.
                if (isMoreRefreshDistance(latitude, longitude)) {
                    mcurrentLongitude = longitude;
                    mcurrentLatitude = latitude;
                    removeOldBox();
                    getBoxPoint(mcurrentLongitude, mcurrentLatitude);
                    mAllCityAwardPresenter.moreBoxPoint();
                    }
                }
            }
        }

        @Override
        public void onSucceedMorePoint(AwardBoxPointInfo locationInfo) {
            super.onSucceedMorePoint(locationInfo);
            // Result layout as used here: index 0 holds picture settings, index 1 the box list,
            // and index 2 the logs, read only when the list has exactly three entries.
            List<AwardBoxPointInfo.ResultBean.DouBaoBean> doubaolist = locationInfo.getResult().get(1).getDoubaolist();
            if (doubaolist.size() != 0) {
                checkBoxIconIsChange(locationInfo);
            }
        }

        @Override
        public void onSucceedShare(ShareAddAwardInfo info) {
            super.onSucceedShare(info);
            if (mAwardCountDialogFragment != null && mAwardCountDialogFragment.isVisible()) {
                // Updates the count only if the count dialog is currently on screen.
                mAwardCountDialogFragment.setCount(info.getResult().getWbcounts());
            }
            showToast( info.getMsg());
        }

        @Override
        public void initLocationSetting(MapStatusUpdate setting) {
            mBaiduMap.animateMapStatus(setting);
        }

        @Override
        public void onGetLocationBoxSucceed(AwardBoxPointInfo locationInfo) {
            super.onGetLocationBoxSucceed(locationInfo);
            List<AwardBoxPointInfo.ResultBean.DouBaoBean> doubaolist = locationInfo.getResult().get(1).getDoubaolist();
            if (doubaolist.size() != 0) {
                checkBoxIconIsChange(locationInfo);
            }
            if (locationInfo.getResult().size()==3) {
                List<String> logs = locationInfo.getResult().get(2).getLogs();
                // The flipper is re-synced only when the number of logs changes; a list of the
                // same length with edited texts is not applied.
                if (logs.size() != messageList.size()) {
                    vfAddView(logs);
                }
            }

        }

        @Override
        public void onGetLocationBoxError(String error) {
            super.onGetLocationBoxError(error);
        }

        @Override
        public void onSuccedOpenBox(OpenBoxInfo data, Marker marker) {
            super.onSuccedOpenBox(data, marker);
            // Marks the marker opened and clears the held dialog so the next tap creates a new
            // one. An empty yazm shows the no-award dialog; otherwise yazm is passed to the
            // congratulation dialog.
            marker.setIcon(mBoxOpenBitMap);
            setMarkInfo(marker, true);
            mBoxDialogfragment = null;
            String yazm = data.getResult().getYazm();
            if (TextUtils.isEmpty(yazm)) {
                NoAwardDialogfragment noAwardDialogfragment = new NoAwardDialogfragment();
                noAwardDialogfragment.show(getSupportFragmentManager(), "");
            } else {
                CongratulationdDialogfragment.newInstant(yazm).show(getSupportFragmentManager(), "");
            }
        }

        @Override
        public void onErrorOpenBox(String errorInfo, Marker marker) {
            super.onErrorOpenBox(errorInfo, marker);
            showToast(errorInfo);
            // Reverts the opened flag that openBoxClick set before sending the request, so the box
            // can be tried again.
            setMarkInfo(marker, false);
        }

        @Override
        public void onError(String errorInfo) {
            super.onError(errorInfo);
            showToast(errorInfo);
        }

        @Override
        public void onMarkerClickLocationInfo(final Marker marker, boolean state) {
            // True lets the user open the box, or just shows a toast if it is already open. False
            // shows the click icon for 1.5 s and then sets the normal icon.
            if (state) {
                // The flag is read again here because it may have changed between the tap and the
                // presenter's reply.
                final boolean isBoxOpen = marker.getExtraInfo().getBoolean("isopen", false);
                if (isBoxOpen) {
                   showToast(BOX_STATE_OPEN);
                } else {
                    showOpenBoxDialog(marker);
                }
            } else {
                marker.setIcon(mBoxClickBitMap);
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mBoxNormalBitMap != null) {
                            marker.setIcon(mBoxNormalBitMap);
                        }
                    }
                }, mBoxStateChangeTime);
            }
        }

        @Override
        public void onSuccedGetAwardRecord(AwardRecordInfo info) {
            super.onSuccedGetAwardRecord(info);
            showAwardRecordInfo(info);
        }

        @Override
        public void onErrorGetAwardRecord(String errorInfo) {
            super.onErrorGetAwardRecord(errorInfo);
            showToast(errorInfo);
            isOpenAwardRecord = false;
        }

        @Override
        public void onSucceedAwardCount(AwardCountInfo info) {
            super.onSucceedAwardCount(info);
            int fxcounts = info.getResult().getFxcounts();
            int wbcounts = info.getResult().getWbcounts();
            showAwardCountDialog(fxcounts, wbcounts);
        }

        @Override
        public void onErrorAwardCount(String errorInfo) {
            super.onErrorAwardCount(errorInfo);
            showToast(errorInfo);
            isOpenAwardCount = false;
        }
    }

    /**
     * Builds the dialog with both counts, shows it if it is not visible, then drops the reference,
     * so each call creates a new dialog from fresh counts.
     */
    private void showAwardCountDialog(int count, int wbcount) {
        if (mAwardCountDialogFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("fxcounts", count);
            bundle.putInt("wbcounts", wbcount);
            mAwardCountDialogFragment = AwardCountDialogFragment.newInstant(bundle);
            mAwardCountDialogFragment.setShareAddTreasureCountListener(this);
        }
        if (!mAwardCountDialogFragment.isVisible()) {
            mAwardCountDialogFragment.show(getSupportFragmentManager(), "");
            mAwardCountDialogFragment = null;
        }
    }

    /**
     * 分享以增加寻宝次数
     */
    @Override
    public void addTreatureCount(boolean state) {
        // True starts a share. Its success leads to shareSucceed, then the presenter's add-count
        // request, then onSucceedShare.
        if (state) {
            ShareInfo info = new ShareInfo();
            info.address = "http://wap.treasure.example/shequ/exchange_prize.html";
            info.name = "明星邀您一起参与全城寻宝";
            showShareDilogFragment(info);
        }
        // Re-enables the "add" button, which isOpenAwardCount blocks while the count flow is
        // pending.
        isOpenAwardCount = false;
    }

    /**
     * 获取领取记录数据接口
     */
    private void getAwardRecordInfo() {
        // The guard is set once the record dialog is shown and cleared on error or when the dialog
        // reports through AwardRecordIsOpen.
        if (!isOpenAwardRecord) {
            Map<String, String> data = new HashMap<>();
            // Always requests the first page.
            data.put("pageno", "1");
            mAllCityAwardPresenter.getAwardRecordInfoByPresenter(data);
        }
    }

    /**
     * 显示中奖记录
     */
    private void showAwardRecordInfo(AwardRecordInfo info) {
        if (mAwardRecordDialogFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("record", info);
            mAwardRecordDialogFragment = AwardRecordDialogFragment.newInstant(bundle);
            mAwardRecordDialogFragment.show(getSupportFragmentManager(), "");
            mAwardRecordDialogFragment = null;
            isOpenAwardRecord = true;
        }
    }

    /**
     * 显示打开宝箱的pop
     */
    private void showOpenBoxDialog(final Marker marker) {
        // A dialog is built only when none is held. The field is cleared after a successful open,
        // so until then the held dialog keeps the marker it was created with.
        if (mBoxDialogfragment == null) {
            mBoxDialogfragment = new OpenBoxDialogfragment(marker);
        }
        if (!mBoxDialogfragment.isVisible()) {
            mBoxDialogfragment.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * 首次进入时显示提示弹框
     */
    private void showTipsDialog() {
        // The "isOpen" preference makes the tips dialog appear only once per install.
        boolean isOpen = (boolean) SPUtil.get(mContext, "isOpen", false);
        if (!isOpen) {
            AwardTipsDialogFragment awardTipsDialogFragment = new AwardTipsDialogFragment();
            awardTipsDialogFragment.show(getSupportFragmentManager(), "");
            SPUtil.put(mContext, "isOpen", true);
        }

    }

    @Override
    public void AwardRecordIsOpen(boolean state) {
        isOpenAwardRecord = false;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 30 is the same value as REQUEST_LOCATION_PERMISSION (0x1E).
        if (requestCode==30){
            Toast.makeText(this, "您拒绝了定位的相关权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void shareSucceed() {
        super.shareSucceed();
        // Asks the presenter to add a search count after a share; the reply arrives in
        // onSucceedShare.
        mAllCityAwardPresenter.shareAddCountByPresenter();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Opened boxes only show a toast. Otherwise the presenter measures from the last stored
        // position and answers in onMarkerClickLocationInfo. Returning true consumes the click.
        boolean isOpen = marker.getExtraInfo().getBoolean("isopen", false);
        if (isOpen) {
            showToast(BOX_STATE_OPEN);
        } else {
            LatLng mineLocationLat = new LatLng(mcurrentLatitude, mcurrentLongitude);
            mAllCityAwardPresenter.calBoxLocaitionToMe(marker, mineLocationLat);
        }
        return true;
    }

    @Override
    public void openBoxClick(Marker marker) {
        // Marks the box opened before the request, so repeated taps show a toast instead of
        // sending again; onErrorOpenBox reverts the flag. The request sends the box id, the box
        // coordinates and the user's coordinates.
        Bundle data = marker.getExtraInfo();
        if (data != null) {
            AwardBoxPointInfo.ResultBean.DouBaoBean boxData = (AwardBoxPointInfo.ResultBean.DouBaoBean) data.getSerializable("box_data_info");
            if (boxData != null) {
                setMarkInfo(marker, true);
                Map<String, String> parm = new HashMap<>();
                parm.put("db_id", "" + boxData.getDb_id());
                parm.put("longdit", "" + boxData.getLongitude());
                parm.put("wedit", "" + boxData.getLatidue());
                parm.put("wolongdit", "" + mcurrentLongitude);
                parm.put("wowedit", "" + mcurrentLatitude);
                mAllCityAwardPresenter.openBoxByPresenter(parm, marker);
            }
        }
    }

    /**
     * Rebuilds the bundle rather than editing it, carrying the box data over and setting only the
     * opened flag.
     */
    private void setMarkInfo(Marker mark, boolean state) {
        AwardBoxPointInfo.ResultBean.DouBaoBean boxData = (AwardBoxPointInfo.ResultBean.DouBaoBean) mark.getExtraInfo().getSerializable("box_data_info");
        Bundle bundle = new Bundle();
        bundle.putSerializable("box_data_info", boxData);
        bundle.putBoolean("isopen", state);
        mark.setExtraInfo(bundle);
    }

    @Override
    @OnClick({R.id.ll_award_record, R.id.ll_award_change, R.id.ll_award_add})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_award_record:
                getAwardRecordInfo();
                break;
            case R.id.ll_award_change:
                Intent intent = new Intent(mContext, AwardChangeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_award_add:
                // Prevents a second count fetch until addTreatureCount or onErrorAwardCount clears
                // the flag.
                if (!isOpenAwardCount) {
                    mAllCityAwardPresenter.getTreasureCountByPresenter();
                    isOpenAwardCount = true;
                }
                break;
        }
    }

    @OnClick(R.id.iv_location)
    public void onClick() {
        // Works only after a first fix. It shows the address bubble, centres the map, and after 3
        // s restores the default icon, which also re-enables the button.
        if (isSucceedStartMap()) {
            if (!isJumpToRoundPoint) {
                isJumpToRoundPoint = true;
                mAddressBitmap = BitmapDescriptorFactory.fromView(getMineLocationView(mCurrentLocationDescrbe));
                changeBaiduLocationIcon(mAddressBitmap, true);
                jumpToMineLocation();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeBaiduLocationIcon(mNormalLocationBitMap, false);
                    }
                }, JUMP_TO_LOCATION_SHOW_ADDRESS_TIME);
            }
        }
    }

    private boolean isSucceedStartMap() {
        // Treats (0, 0) as "no fix yet"; a fix exactly at (0, 0) would read the same.
        return mcurrentLongitude != 0 ||
                mcurrentLatitude != 0;
    }

    /**
     * The second parameter is the longitude. Returns true at 20 m or more; DistanceUtil reports
     * metres.
     */
    private boolean isMoreRefreshDistance(double latitude, double locationData) {
        LatLng mCurrentLa = new LatLng(mcurrentLatitude, mcurrentLongitude);
        LatLng refreshLat = new LatLng(latitude, locationData);
        return DistanceUtil.getDistance(mCurrentLa, refreshLat) >= REFRESH_DISTANCE;
    }

    private void jumpToMineLocation() {
        initCenterLocation(mcurrentLatitude, mcurrentLongitude);
    }

    private void checkBoxIconIsChange(AwardBoxPointInfo locationInfo) {
        // For the closed image: a different URL always sets the change flag but is adopted only
        // when is_show is 1. With no stored URL, the new one is always stored but flagged only
        // when is_show is 1. An empty image with a stored URL and is_show 1 flags a re-download of
        // the stored URL. Example: first response "A" with is_show 1 stores A and downloads it,
        // and a later "A" reuses the view. The opened image needs is_show 1 to change and clears
        // its flag when empty.
        AwardBoxPointInfo.ResultBean.PictureBean pictureInfo = locationInfo.getResult().get(0).getPicture();
        List<AwardBoxPointInfo.ResultBean.DouBaoBean> boxPointInfo = locationInfo.getResult().get(1).getDoubaolist();
        if (pictureInfo != null) {
            String boxImage = pictureInfo.getImage();
            String openImage = pictureInfo.getBackimage();
            if (!TextUtils.isEmpty(boxImage)) {
                if (!TextUtils.isEmpty(boxPointIconUrl)) {
                    if (!boxPointIconUrl.equals(boxImage)) {
                        if (pictureInfo.getIs_show() == 1) {
                            boxPointIconUrl = boxImage;
                        }
                        isNeedChangeBoxView = true;
                    } else {
                        isNeedChangeBoxView = false;
                    }
                } else {
                    boxPointIconUrl = boxImage;
                    if (pictureInfo.getIs_show() == 1) {
                        isNeedChangeBoxView = true;
                    }
                }
            } else {
                if (!TextUtils.isEmpty(boxPointIconUrl)) {
                    if (pictureInfo.getIs_show() == 1) {
                        isNeedChangeBoxView = true;
                    }
                }
            }
            if (!TextUtils.isEmpty(openImage)) {
                if (!TextUtils.isEmpty(boxOpenBoxIconUrl)) {
                    if (!openImage.equals(boxOpenBoxIconUrl) && pictureInfo.getIs_show() == 1) {
                        isNeedChangeOpenBoxView = true;
                        boxOpenBoxIconUrl = pictureInfo.getBackimage();
                    } else {
                        isNeedChangeOpenBoxView = false;
                    }
                } else {
                    if (pictureInfo.getIs_show() == 1) {
                        boxOpenBoxIconUrl = pictureInfo.getBackimage();
                        isNeedChangeOpenBoxView = true;
                    }

                }
            } else {
                isNeedChangeOpenBoxView = false;
            }
        }
        // Boxes are drawn only when the list is non-empty.
        if (boxPointInfo.size() != 0) {
            initBox(boxPointInfo);
        }
    }

    /**
     * 根据经纬度获取宝箱的信息
     */
    private void getBoxPoint(double longitude, double latitude) {
        // The key spelling "latidue" is what this request sends.
        Map<String, String> parm = new HashMap<>();
        parm.put("longitude", "" + longitude);
        parm.put("latidue", "" + latitude);
        mAllCityAwardPresenter.getAwardBoxPointByPresenter(parm);
    }

    /**
     * 移除老的box宝箱
     */
    private void removeOldBox() {
        // Index lookup works because keys run 0..n-1; null entries are skipped. Clearing the map
        // lets new markers start from key 0 again.
        if (mCurrentMarkerList.size() != 0) {
            for (int i = 0; i < mCurrentMarkerList.size(); i++) {
                Marker marker = mCurrentMarkerList.get(i);
                if (marker != null) {
                    marker.remove();
                    mBaiduMap.hideInfoWindow();
                }
            }
            mCurrentMarkerList.clear();
        }
    }

    /**
     * Posted by the timer; it raises the bar only while it is down, so repeated ticks do nothing
     * until vfAddView lowers it again.
     */
    private Runnable mTopRunnable = new Runnable() {
        @Override
        public void run() {
            if (isInTop) {
                topAnimationToUp();
            }
        }
    };

    private void startTopViewTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
            // Timer callbacks run on a background thread, so the work is posted to mHandler,
            // created on the main thread in initMap, before touching views or animators. It first
            // fires after 5 s and then every 5 s.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.post(mTopRunnable);
                }
            }, TOPVIEW_ANIMATION_TIME, TOPVIEW_ANIMATION_TIME);
        }
    }

    /**
     * Cancels the timer, any queued runnable and both animators. Everything sits behind the mTimer
     * check, so the animators are cancelled only while a timer is running.
     */
    private void stopTopViewTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mHandler.removeCallbacks(mTopRunnable);
            if (mToUpAnimator != null) {
                mToUpAnimator.cancel();
            }
            if (mToDownAnimator != null) {
                mToDownAnimator.cancel();
            }
        }
    }

    /**
     * New indices are appended to both messageList and the flipper; existing indices only have
     * their messageList text replaced. If the bar is up, the timer is stopped and the bar slides
     * down and starts flipping.
     */
    private void vfAddView(List<String> data) {
        for (int i = 0; i < data.size(); i++) {
            if (messageList.size() <= i) {
                messageList.add(i, data.get(i));
                mVf.addView(getMessageView(data.get(i)));
            } else {
                if (!messageList.get(i).equals(data.get(i))) {
                    messageList.set(i, data.get(i));
                }
            }
        }
        if (!isInTop) {
            stopTopViewTimer();
            topAnimationToDown();
        }
    }

    private View getMessageView(String message) {
        View view = View.inflate(mContext, R.layout.item_viewflipper_text, null);
        TextView tvMessage = ((TextView) view.findViewById(R.id.tv));
        tvMessage.setText(message);
        return view;
    }

    private void topAnimationToUp() {
        // Runs through mVf.post so it executes on the view's message queue. The four values are
        // spaced evenly over 2 s, so the content holds still for about 1.33 s and then rises 40 dp
        // in the last third.
        mVf.post(new Runnable() {
            @Override
            public void run() {
                mToUpAnimator = ObjectAnimator.ofFloat(mLlRightContent, "translationY",
                        new float[]{0, 0, 0, -DisplayUtil.dip2px(mContext, 40)});
                mToUpAnimator.setDuration(2 * 1000);
                mToUpAnimator.start();
                // The flag flips as soon as the animation starts, not when it ends; the flipper is
                // emptied and stopped at the same moment.
                isInTop = false;
                mVf.removeAllViews();
                mVf.stopFlipping();
            }
        });
    }

    private void topAnimationToDown() {
        int location = DisplayUtil.dip2px(mContext, 40);
        // The reverse motion: it drops 40 dp during the first third of the 2 s and then holds at
        // 0.
        mToDownAnimator = ObjectAnimator.ofFloat(mLlRightContent, "translationY",
                new float[]{-location, 0, 0, 0});
        mToDownAnimator.setDuration(2 * 1000);
        mToDownAnimator.start();
        isInTop = true;
        mVf.startFlipping();
    }

    /**
     * 显示新的宝箱
     */
    private void showNewBox(List<AwardBoxPointInfo.ResultBean.DouBaoBean> data) {
        // Each box's key is the map's size at insertion, so the keys continue from the markers
        // already present.
        for (int i = 0; i < data.size(); i++) {
            double latitude = data.get(i).getLatidue();
            double longitude = data.get(i).getLongitude();
            showAwardBoxInMap(latitude, longitude, mCurrentMarkerList.size(), data.get(i));
        }
    }

    private void initCenterLocation(double latitude, double longitude) {
        LatLng cenpt = new LatLng(latitude, longitude);
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
    }

    private void recycle() {
        // Runs only if the map was built. The presenter's listener is removed before the map is
        // shut down, and mMapView is nulled so onResume and onPause skip it afterwards.
        if (initRerouseSucceed) {
            mAllCityAwardPresenter.unregisterListener();
            mBaiduMap.setMyLocationEnabled(false);
            mMapView.onDestroy();
            mMapView = null;
            if (mBoxOpenBitMap != null) {
                mBoxOpenBitMap.recycle();
            }
            if (mBoxClickBitMap != null) {
                mBoxClickBitMap.recycle();
            }
            if (mBoxNearBitMap != null) {
                mBoxNearBitMap.recycle();
            }
            if (mBoxNormalBitMap != null) {
                mBoxNormalBitMap.recycle();
            }
            if (mAddressBitmap != null) {
                mAddressBitmap.recycle();
            }
            // Stops the bar timer, since its handler posts would otherwise keep arriving after the
            // activity is gone.
            stopTopViewTimer();
        }
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.all_city_award));
        // The toolbar's right icon becomes a share button with the same content as the add-count
        // share.
        mIvToolbarRight.setVisibility(View.VISIBLE);
        mIvToolbarRight.setImageResource(R.mipmap.ic_shop_product_detail_share);
        mIvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });
    }

    private void showShare() {
        ShareInfo info = new ShareInfo();
        info.address = "http://wap.treasure.example/shequ/exchange_prize.html";
        info.name = "明星邀您一起参与全城寻宝";
        showShareDilogFragment(info);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // recycle runs before the presenter is destroyed and nulled, because it calls the
        // presenter's unregisterListener.
        recycle();
        if (mAllCityAwardPresenter != null) {
            mAllCityAwardPresenter.onDestory();
            mAllCityAwardPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The null check covers both a map that was destroyed by recycle and one whose view was
        // never bound.
        if (mMapView != null) {
            mMapView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }
}
