/*
 * Edits the identity and withdrawal-account details for the wallet. On start the presenter fetches
 * the saved record, and onSucceedWallectapp fills the name and ID fields, the bank fields, one
 * image per grid, sefa_id and the review status. Tapping an empty image grid stores which grid (3
 * or 4) in mCurrentSelect, checks the camera permission and opens a single-image picker; the
 * picked file is compressed and onCompressDone appends it to the list that mCurrentSelect names.
 * The add-account row starts AddBankCardActivity, whose result refills the bank fields. The submit
 * button validates according to status, and upInfo posts a multipart form that creates or updates
 * the record, then finishes with result code 10.
 */
package com.hzy.baoxin.minepurse;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.ChongzhiInfo;
import com.hzy.baoxin.info.MyPurseInfo;
import com.hzy.baoxin.info.TixianInfo;
import com.hzy.baoxin.info.WallectappInfo;
import com.hzy.baoxin.util.CompressThread;
import com.hzy.baoxin.util.DisplayUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import okhttp3.Call;
import okhttp3.Response;

/**
 * <pre>
 *     desc  : 提现资料
 * </pre>
 */

public class WithdrawalinformationActivity extends BaseActivity implements AdapterView.OnItemClickListener, CompressThread.OnCompressImg , MinepurseContract.MinepurseView{


    @BindView(R.id.lin_addaccount)
    LinearLayout mLinAddaccount;
    @BindView(R.id.gv_evaluate_img)
    GridView mGvEvaluateImg;
    @BindView(R.id.edt_info_name)
    EditText mEdtInfoName;
    @BindView(R.id.edt_info_personal_number)
    EditText mEdtInfoPersonalNumber;
    @BindView(R.id.gv_evaluate_img2)
    GridView mGvEvaluateImg2;
    @BindView(R.id.btn_info_up)
    Button btnInfoUp;
    @BindView(R.id.tv_withdrawalinformation_status)
    TextView mTvWithdrawalinformationStatus;

    /**
     * Adapters for the first (imgs) and second (imgs2) card-image grids; each list holds at most
     * one entry in practice, because the picker opens only while the list is empty and allows 1 -
     * size images.
     */
    private SelectPersonalPhotoAdaoter mAdapter,mAdapter2;
    /**
     * Entries starting with "http" come from the fetched record, other entries are local
     * compressed files; upInfo relies on this prefix to decide between file upload and text
     * parameter.
     */
    private List<String> imgs = new ArrayList<>();
    private List<String> imgs2 = new ArrayList<>();
    private CompressThread mCompressThread;
    /**
     * The picker is always started with code 3 for either grid, so onActivityResult cannot tell
     * the grids apart by request code and relies on mCurrentSelect instead.
     */
    private final int MY_PERMISSIONS_REQUEST_CAMERA = 10;
    private final int SELECT_PHOTO_REQUEST = 3;
    private final int SELECT_PHOTO2_REQUEST = 4;
    private final int ADD_BANK_CARD_REQUEST = 11;
    /**
     * Withdrawal account fields, filled from the fetched record or from AddBankCardActivity; an
     * empty bankCardAccount blocks submission.
     */
    private String bankCardAccount="";private String bankName="";private String bankWhere="";private String bankNumber="";
    /**
     * 3 means the first grid and 4 the second; it is stored before the permission check so it
     * survives the permission dialog, the picker and the compression callback.
     */
    private int mCurrentSelect = 0;
    private MinepursePresenter minepursePresenter;
    private WallectappInfo.ResultBean mResult;
    private String name,personalNumber ,sefa_id ;
    /**
     * status is the review state from the record and selects both the status label and the submit
     * validation; it stays 0 until the record arrives, so submitting before then only shows the
     * in-review toast. imgSize and imgSize2 count usable images.
     */
    private int status;private int imgSize,imgSize2;


    @Override
    public int setLayout() {
        return R.layout.ac_withdrawalinformation;
    }
    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getString(R.string.withdrawal_information));
    }

    /**
     * Sizes both grids to one fifth of the screen width wide and one sixth high, e.g. a 1080 px
     * wide screen gives 216 x 180 px.
     */
    @Override
    public void init() {
        mCompressThread = new CompressThread(mContext);
        mGvEvaluateImg.setOnItemClickListener(this);
        minepursePresenter = new MinepursePresenter(this, this);
        // Asynchronous fetch; its result arrives later in onSucceedWallectapp.
        minepursePresenter.WallectappByPresenter();
        int width = DisplayUtil.getDisplayWidth(mContext);
        ViewGroup.LayoutParams params = mGvEvaluateImg.getLayoutParams();
        params.height = width / 6;
        params.width = width / 5;
        mGvEvaluateImg.setLayoutParams(params);
        mAdapter = new SelectPersonalPhotoAdaoter(mContext, (ArrayList<String>) imgs,1);
        mGvEvaluateImg.setAdapter(mAdapter);

        ViewGroup.LayoutParams params1 = mGvEvaluateImg2.getLayoutParams();
        params1.height = width / 6;
        params1.width = width / 5;
        mGvEvaluateImg2.setLayoutParams(params1);
        mAdapter2 = new SelectPersonalPhotoAdaoter(mContext, (ArrayList<String>) imgs2,1);
        mGvEvaluateImg2.setAdapter(mAdapter2);

        // The second grid opens the picker only while imgs2 is empty, so once an image is present
        // further taps do nothing.
        mGvEvaluateImg2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (imgs2.size() == 0) {
                    mCurrentSelect=4;
                    checkPermission(4);
                }

            }
        });

    }

    /**
     * Also invoked by the generated binding for the add-account row; the bank details come back
     * under ADD_BANK_CARD_REQUEST in onActivityResult.
     */
    @OnClick(R.id.lin_addaccount)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.lin_addaccount:
                Intent intent = new Intent(mContext, AddBankCardActivity.class);
                startActivityForResult(intent,ADD_BANK_CARD_REQUEST);
                break;
        }
    }

    /**
     * Submit handler: reads the two text fields, counts usable images, then validates by status.
     * Status 0 only shows a toast; 1, 2 and 10 check name, ID number, both images and the account
     * in that order, stopping at the first failure, before calling upInfo. Any other status value
     * does nothing.
     */
    @OnClick(R.id.btn_info_up)
    public void onClick() {
        name = mEdtInfoName.getText().toString();
        personalNumber = mEdtInfoPersonalNumber.getText().toString();
        personalNumber = mEdtInfoPersonalNumber.getText().toString();

        // An entry equal to "" (for example an empty image URL from the fetched record) counts as
        // no image, so the list still fails validation.
        if (imgs.isEmpty() || "".equals(imgs.get(0))){
            imgSize = 0;
        }else{
            imgSize = imgs.size();
        }
        if (imgs2.isEmpty() || "".equals(imgs2.get(0))){
            imgSize2 = 0;
        }else{
            imgSize2 = imgs2.size();
        }
        switch (status){
            case 0:
                showToast("审核中不能重复编辑");
                break;
            case 1:
                if(TextUtils.isEmpty(name)){
                    showToast("姓名为空");
                }else if(TextUtils.isEmpty(personalNumber)){
                    showToast("身份号为空");
                } else if(imgSize == 0||imgSize2==0){
                    showToast("请选择身份证图片");
                    break;
                }else if(TextUtils.isEmpty(bankCardAccount)){
                    showToast("请添加提现账户");
                }else {
                    upInfo(name,personalNumber);
                }
                break;
            case 2:
                if(TextUtils.isEmpty(name)){
                    showToast("姓名为空");
                }else if(TextUtils.isEmpty(personalNumber)){
                    showToast("身份号为空");
                } else if(imgSize == 0||imgSize2==0){
                    showToast("请选择身份证图片");
                    break;
                }else if(TextUtils.isEmpty(bankCardAccount)){
                    showToast("请添加提现账户");
                }else {
                    upInfo(name,personalNumber);
                }
                break;

            // Only this branch also rejects an ID number whose length is not 18, reusing the
            // empty-number toast.
            case 10:
                if(TextUtils.isEmpty(name)){
                showToast("姓名为空");
                }else if(TextUtils.isEmpty(personalNumber) || personalNumber.length() !=18){
                    showToast("身份号为空");
                } else if(imgSize == 0||imgSize2==0){
                    showToast("请选择身份证图片");
                    break;
                }else if(TextUtils.isEmpty(bankCardAccount)){
                    showToast("请添加提现账户");
                }else {
                    upInfo(name,personalNumber);
                }
                break;

        }
    }


    /**
     * Builds the form from the current fields with status sent as an empty string. An empty
     * sefa_id selects the create endpoint; otherwise the update endpoint gets sefa_id as well. On
     * success the activity sets result 10 and finishes; on error it shows the exception message.
     * Callers must ensure both image lists hold at least one entry, which onClick's image check
     * does.
     */
    private void upInfo(String name,String personalNumber){
        if (sefa_id.equals("")) {
            Map<String,String> m =new HashMap<String ,String>();
            m.put("bank_user",bankCardAccount);
            m.put("bank_name",bankName);
            m.put("idcardno",personalNumber);
            m.put("status","");
            m.put("bank_info",bankWhere);
            m.put("real_name",name);
            m.put("bank_no",bankNumber);

            String str = imgs.get(0);

            PostRequest request = OkHttpUtils.post("https://www.shop.example/api/wallectApp/yz_tjsafe.do").tag(mContext);
            request.params(m);
            // Only the first list decides here: a local path attaches both images as files, while
            // an "http" entry attaches neither.
            if(!str.substring(0,4).equals("http")){
                request.params("card_image",new File(imgs.get(0)));
                request.params("card_bimage",new File(imgs2.get(0)));
            }

            request.execute(new DialogCallback<BaseInfo>(this, BaseInfo.class) {
                @Override
                public void onSuccess(BaseInfo walletSettingInfo, Call call, Response response) {
                    setResult(10,new Intent());
                    WithdrawalinformationActivity.this.finish();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    showToast(e.getMessage());
                }
            });

        }else {
            Map<String,String> m =new HashMap<String ,String>();
            m.put("bank_user",bankCardAccount);
            m.put("bank_name",bankName);
            m.put("idcardno",personalNumber);
            m.put("status","");
            m.put("sefa_id", sefa_id + "");
            m.put("bank_info",bankWhere);
            m.put("real_name",name);
            m.put("bank_no",bankNumber);
            // Update path: the same text fields plus sefa_id, sent without a request tag.
            PostRequest request = OkHttpUtils.post("https://www.shop.example/api/wallectApp/yz_upsafe.do");
            request.params(m);
            // Each image is judged on its own: a local path is uploaded as a file, an "http" entry
            // is sent as a plain string parameter.
            if(!imgs.get(0).substring(0,4).equals("http")){
                request.params("card_image",new File(imgs.get(0)));
            }else{
                request.params("card_image",imgs.get(0),new boolean[0]);
            }
            if(!imgs2.get(0).startsWith("http")){
                request.params("card_bimage",new File(imgs2.get(0)));
            }else{
                request.params("card_bimage",imgs2.get(0),new boolean[0]);
            }
            request.execute(new DialogCallback<BaseInfo>(this, BaseInfo.class) {
                @Override
                public void onSuccess(BaseInfo walletSettingInfo, Call call, Response response) {
                    setResult(10,new Intent());
                    WithdrawalinformationActivity.this.finish();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    showToast(e.getMessage());
                }
            });    }
    }


    /**
     * First grid: opens the picker only while imgs is empty, marking the selection as 3.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (imgs.size() == 0) {
            mCurrentSelect=3;
            checkPermission(3);

        }
    }

    /**
     * On API 23 and above, opens the picker at once if CAMERA is granted; if the system asks for a
     * rationale it only shows a toast and stops, otherwise it requests CAMERA and
     * WRITE_EXTERNAL_STORAGE and resumes in onRequestPermissionsResult. Below API 23 permissions
     * are granted at install time, so the picker opens directly.
     */
    private void checkPermission(int mCurrentSelect) {
        if (Build.VERSION.SDK_INT >= 23) {
            int i = ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.CAMERA);// 权限检查
            if (i == PackageManager.PERMISSION_GRANTED) {
                checkPhoto(mCurrentSelect);
                return;
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                showToast("无法获取图库,请打开摄像头权限");
                return;
            }
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CAMERA);


        } else {
            checkPhoto(mCurrentSelect);
        }
    }

    /**
     * Opens the picker with the camera option and select mode 1; the limit is one minus the target
     * list's size, which is 1 because callers only get here when that list is empty.
     */
    private void checkPhoto(int mCurrentSelect) {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);

        // 是否显示照相
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);

        // 最大可选择图片数量
        if (mCurrentSelect == 3) {
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1 - imgs.size());
        } else {
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1 - imgs2.size());
        }
        // 选择模式
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, 1);

        // 启动
        startActivityForResult(intent, 3);

    }

    /**
     * Only the first result, CAMERA, is checked; an empty result array, as when the request is
     * interrupted, does nothing. On grant it resumes with the stored mCurrentSelect, since the
     * original argument is not available here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        checkPhoto(mCurrentSelect);
                    } else {
                        showToast("无法获取图库,请打开摄像头权限");
                    }
                }
                break;

        }
    }




    /**
     * Results other than RESULT_OK are ignored, so cancelling the picker or the add-card screen
     * leaves all state unchanged. Picked paths go to mCompressThread, which reports back through
     * onCompressDone.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_PHOTO_REQUEST) {
                mCompressThread.setFilePath(data
                        .getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT));
                ArrayList<String> imgArray = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                mCompressThread.setFilePath(imgArray).startCompress();
            }
            // Overwrites all four account fields with what AddBankCardActivity returned, replacing
            // any values from the fetched record.
            if (requestCode == ADD_BANK_CARD_REQUEST) {
                bankCardAccount=data.getStringExtra("card_name");
                bankName=data.getStringExtra("card_bank_name");
                bankNumber=data.getStringExtra("card_bank_number");
                bankWhere = data.getStringExtra("card_bank_where");
            }
        }
    }

    /**
     * Adds the path only when state is false; mCurrentSelect 4 sends it to the second grid, any
     * other value to the first, and the matching adapter is refreshed.
     */
    @Override
    public void onCompressDone(boolean state, String path) {
        if (!state) {
            if(mCurrentSelect==4){
                imgs2.add(path);
                mAdapter2.notifyDataSetChanged();

            }else {
                imgs.add(path);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Fills the form from the saved record. Appending the card URLs makes both lists non-empty, so
     * the grids stop opening the picker; sefa_id later chooses create or update in upInfo.
     */
    @Override
    public void onSucceedWallectapp(WallectappInfo info) {
        mResult = info.getResult();
        if (info != null){
            mEdtInfoName.setText(info.getResult().getReal_name());
            mEdtInfoPersonalNumber.setText(info.getResult().getIdcardno());
            bankCardAccount = info.getResult().getBank_user();
            bankName = info.getResult().getBank_name();
            bankNumber = info.getResult().getBank_no();
            bankWhere = info.getResult().getBank_info();

            imgs.add(info.getResult().getCard_image());
            imgs2.add(info.getResult().getCard_bimage());

            sefa_id = info.getResult().getSefa_id();

            mAdapter.setImgs(imgs);
            mAdapter2.setImgs(imgs2);

            // Sets the label text and colour for 0, 1, 2 and 10; any other value leaves the label
            // as it was.
            status = info.getResult().getStatus();

            switch (status){
                case 0:
                    mTvWithdrawalinformationStatus.setText("待处理");
                    mTvWithdrawalinformationStatus.setTextColor(getResources().getColor(R.color.red));
                    break;
                case 1:
                    mTvWithdrawalinformationStatus.setText("通过");
                    mTvWithdrawalinformationStatus.setTextColor(getResources().getColor(R.color.green));
                    break;
                case 2:
                    mTvWithdrawalinformationStatus.setText("未通过");
                    mTvWithdrawalinformationStatus.setTextColor(getResources().getColor(R.color.red));
                    break;
                case 10:
                    mTvWithdrawalinformationStatus.setText("未完善");
                    mTvWithdrawalinformationStatus.setTextColor(getResources().getColor(R.color.red));
                    break;
            }
        }
    }

    /**
     * This and the following callbacks belong to MinepurseContract.MinepurseView and do nothing in
     * this activity.
     */
    @Override
    public void onSucceedWallectapp(String info) {

    }

    @Override
    public void onSucceedtixian(TixianInfo info) {

    }

    @Override
    public void onErrordtixian(String info) {

    }

    @Override
    public void onSucceedtjtixian(BaseInfo info) {

    }

    @Override
    public void onErrordtjtixian(String info) {

    }

    @Override
    public void onSucceedpaly(ChongzhiInfo info) {

    }

    @Override
    public void onErrordpaly(String info) {

    }

    @Override
    public void onSucceed(MyPurseInfo info) {

    }

    @Override
    public void onError(String errorInfo) {

    }
    /**
     * Binds the annotated fields and click handlers to this activity's views with ButterKnife
     * after the superclass has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
