/*
 * Lets the user create a new delivery address or edit an existing one, then sends it to the server
 * through MineAdressPresenter. When the starting intent carries an address bundle, init fills the
 * form from it and the screen works in edit mode; otherwise it opens the keyboard on the receiver
 * field for a new entry. The region is picked in SelectAddressActivity, and its names and ids come
 * back through onActivityResult. On submit, checkAddress validates the fields, getAddressInfo
 * splits the picked region into province, city and region, and uploadAddress sends the map. The
 * presenter's success callbacks set RESULT_ADDRESS and close the screen so the caller can reload.
 */
package com.hzy.baoxin.mineaddress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.AddressAreaInfo;
import com.hzy.baoxin.info.AddressInfo;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.MineAddressInfo;
import com.hzy.baoxin.util.InputUtils;
import com.hzy.baoxin.util.RegularUtil;

import java.util.HashMap;
import java.util.Map;

public class AddAddressActivity extends BaseActivity implements MineAdressContract.MineAdressView{

    @BindView(R.id.edt_address_receiver)
    EditText mEdtAddressReceiver;
    @BindView(R.id.edt_address_phone)
    EditText mEdtAddressPhone;
    @BindView(R.id.tv_address_state)
    TextView mTvAddressState;
    @BindView(R.id.ll_addresss_state)
    LinearLayout mLlAddresssState;
    @BindView(R.id.edt_address_detail)
    EditText mEdtAddressDetail;
    @BindView(R.id.ll_address_default)
    LinearLayout mLlAddressDefault;
    @BindView(R.id.btn_address_enter)
    Button mBtnAddressEnter;
    @BindView(R.id.iv_add_address_default)
    ImageView mIvAddAddressDefault;
    private MineAdressPresenter mMineAdressPersent;

    private String receiver;
    private String phone;
    private String provinceAddress;
    private String detailAddress;
    /**
     * Non-null only in edit mode; uploadAddress checks it to choose between the edit and add
     * requests.
     */
    private MineAddressInfo.ResultBean.AddressListBean addressInfo;
    /**
     * Stays 0 when adding, because it is only set from an existing address.
     */
    private int mAddr_id;
    /**
     * Default flag sent to the server: 1 marks the default address, 0 does not; the default-row
     * click keeps it in step with isDefaultAddress.
     */
    private int mDef_addr;
    /**
     * Comma-separated region ids and names returned by the region picker; both stay null until a
     * region is chosen.
     */
    private String mIds;
    private String newAddress;
    /**
     * Region fields start empty so that a new address with no region picked still puts non-null
     * values into the request map.
     */
    private String province_id = "";
    private String city_id = "";
    private String region_id = "";
    private String province = "";
    private String city = "";
    private String region = "";
    private String def_addr = "";
    private int mAddressdefault;
    private boolean isDefaultAddress = false;


    @Override
    public int setLayout() {
        return R.layout.activity_address;
    }

    @Override
    public void init() {
        // The address arrives as a Serializable inside a nested Bundle stored under
        // Contest.ADDRESS, which is the shape MineAdressActivity builds for its edit action.
        Bundle addressBundle = getIntent().getBundleExtra(Contest.ADDRESS);
        if (addressBundle!=null){
            addressInfo  = (MineAddressInfo.ResultBean.AddressListBean) addressBundle.getSerializable(Contest.ADDRESS);
            initAddressInfo(addressInfo);
        }else {
            InputUtils.openInput(mEdtAddressReceiver,mContext);
        }
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.address_edit));

    }

    /**
     * Copies the stored address into the form and fields, so an edit that never opens the region
     * picker resubmits the original province, city and region names and ids.
     */
    private void initAddressInfo(MineAddressInfo.ResultBean.AddressListBean addressInfo){
        mEdtAddressReceiver.setText(addressInfo.getName());
        mEdtAddressPhone.setText(addressInfo.getMobile());
        mEdtAddressDetail.setText(addressInfo.getAddr());
        province = addressInfo.getProvince();
        province_id = addressInfo.getProvince_id()+"";
        city = addressInfo.getCity();
        city_id =addressInfo.getCity_id()+"";
        region = addressInfo.getRegion();
        region_id = addressInfo.getRegion_id()+"";
        def_addr =addressInfo.getDef_addr()+"";
        // Shows the region as the three names joined with no separator, the same form
        // onActivityResult shows after a new pick.
        mTvAddressState.setText(province+city+region);
        mAddr_id = addressInfo.getAddr_id();
        mDef_addr  = addressInfo.getDef_addr();
        // The flag and the tick icon must start in agreement, because the default-row click flips
        // both together.
        isDefaultAddress = mDef_addr == 1;
        if (mDef_addr == 1){
            mIvAddAddressDefault.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
        }

    }

    @OnClick({R.id.ll_addresss_state,R.id.ll_address_default,R.id.btn_address_enter})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.ll_addresss_state:
                Intent intent = new Intent(mContext,SelectAddressActivity.class);
                startActivityForResult(intent,Contest.REQUEST_ADDRESS);
                break;
            case R.id.ll_address_default:
                //点击是否设置地址为默认地址
                if (!isDefaultAddress){
                    mIvAddAddressDefault.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
                }else {
                    mIvAddAddressDefault.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
                }
                isDefaultAddress = !isDefaultAddress;
                mDef_addr = isDefaultAddress ? 1 : 0;
                break;
            case R.id.btn_address_enter:
                checkAddress();
                break;
        }
    }

    /**
     * Reads all four inputs, then checks them in order; the first failure shows a message and,
     * except for the region, reopens the keyboard on that field, so only one problem is reported
     * per tap.
     */
    private void checkAddress(){
        receiver = mEdtAddressReceiver.getText().toString().trim();
        phone = mEdtAddressPhone.getText().toString().trim();
        provinceAddress = mTvAddressState.getText().toString();
        detailAddress = mEdtAddressDetail.getText().toString().trim();


        if (TextUtils.isEmpty(receiver)){
            showToast("收货人不能为空");
            InputUtils.openInput(mEdtAddressReceiver,mContext);
        }else if (TextUtils.isEmpty(phone)){
            showToast("联系电话不能为空");
            InputUtils.openInput(mEdtAddressPhone,mContext);
        }else if(!RegularUtil.isMobileSimple(phone)||phone.length()<11) {
            showToast("联系电话错误");
            InputUtils.openInput(mEdtAddressPhone,mContext);
        }else if (TextUtils.isEmpty(provinceAddress)){
            showToast("所在区域不能为空");
        }else if (TextUtils.isEmpty(detailAddress)){
            showToast("详细地址不能为空");
            InputUtils.openInput(mEdtAddressDetail,mContext);
        }else {
            mMineAdressPersent = new MineAdressPresenter(this,this);
            // Must run before uploadAddress so the request map holds the newly picked region
            // rather than the old one.
            getAddressInfo();

            uploadAddress();
        }
    }

    /**
     * 获取地址信息
     */
    private void getAddressInfo(){
        // Skipped when no region was picked, leaving the values loaded by initAddressInfo or the
        // empty defaults. The first character of each string is dropped and the rest is split on
        // commas, so ",A,B,C" gives province A, city B and region C, and the ids split the same
        // way. Each string needs at least three parts after that first character.
        if (!TextUtils.isEmpty(newAddress)){
            String address = newAddress.substring(1,newAddress.length());
            String regions =  mIds.substring(1,mIds.length());
           String[] addressStr = address.split(",");
           String[] regionStr = regions.split(",");
            if (addressStr[0] != null){
                province = addressStr[0];
            }
            if (addressStr[1] != null){
                city = addressStr[1];
            }
            if (addressStr[2] != null){
                region = addressStr[2];
            }
            if (regionStr[0] != null){
                province_id = regionStr[0];
            }
            if (regionStr[1] != null){
                city_id = regionStr[1];
            }
            if (regionStr[2] != null){
                region_id = regionStr[2];
            }
        }
    }

    /**
     * Builds the request from the checked inputs and the region fields; addr_id is 0 for a new
     * address, and def_addr is "1" or "0".
     */
    private void uploadAddress(){
        Map<String,String> addressMap = new HashMap<>();
        addressMap.put(Contest.NAME,receiver);
        addressMap.put(Contest.MOBILE,phone);
        addressMap.put("province_id",province_id);
        addressMap.put("province",province);
        addressMap.put("city_id",city_id);
        addressMap.put("city",city);
        addressMap.put("region_id",region_id);
        addressMap.put("region",region);
        addressMap.put("addr",detailAddress);
        addressMap.put("addr_id",mAddr_id+"");
        addressMap.put("def_addr",mDef_addr+"");
        if (addressInfo != null){
            // The second argument 1 selects a full edit, unlike the 0 that MineAdressActivity
            // passes when it only sets the default.
            mMineAdressPersent.editAddressByPresenter(addressMap,1);
        }else {
            mMineAdressPersent.addAddressByPresenter(addressMap);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a pick confirmed with RESULT_ADDRESS updates the region; any other result leaves
        // the current one.
        if (requestCode == Contest.REQUEST_ADDRESS && resultCode == Contest.RESULT_ADDRESS){
            mIds = data.getStringExtra(Contest.REGION_ID);
            newAddress = data.getStringExtra(Contest.ADDR_ID);
            // The label shows the names with their commas removed, while newAddress keeps them for
            // getAddressInfo to split.
            mTvAddressState.setText(newAddress.replace(",",""));
        }
    }

    @Override
    public void onSucceed(MineAddressInfo info) {

    }

    @Override
    public void onError(String errorInfo) {

    }

    @Override
    public void onSucceedEditAddress(BaseInfo info) {
        // RESULT_ADDRESS is the code MineAdressActivity waits for before it reloads its list.
        setResult(Contest.RESULT_ADDRESS,new Intent());
        finish();
    }

    @Override
    public void onErrorEditAddress(String error) {
        showToast(error);

    }

    @Override
    public void onSucceedDelete(BaseInfo info) {
    }

    @Override
    public void onErrorDelete(String errrorInfo) {

    }

    @Override
    public void onSucceedGetAreaList(AddressAreaInfo info) {

    }

    @Override
    public void onErrorGetAreaList(String error) {

    }

    @Override
    public void onSucceedAddAddress(AddressInfo info) {
        setResult(Contest.RESULT_ADDRESS,new Intent());
        finish();
    }

    @Override
    public void onErrorAddAddress(String errorInfo) {
        showToast(errorInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onClick to the three clickable views; until this
        // runs those fields are null.
        ButterKnife.bind(this);
    }
}
