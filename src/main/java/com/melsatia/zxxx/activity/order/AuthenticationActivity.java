/*
 * Lets the user confirm a name, phone and ID-card number for a record whose id comes from the
 * launching Intent, then asks for a signing URL and opens SignContractActivity with it. On start
 * it loads the user's stored details into the three fields. A save tap passes a camera-permission
 * check on Android 6.0 and later, then local validation, before the sign request goes out. The
 * permission subscription is kept so onDestroy can dispose it.
 */
package com.melsatia.zxxx.activity.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.bean.SignContractBean;
import com.melsatia.zxxx.bean.SignContractDataBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;
import com.oblato.utillibrary.PhoneNumberCheckUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class AuthenticationActivity extends BaseActivity
{
    public static final int REQUEST_PERMISSION_STORAGE = 0;
    public static final int REQUEST_PERMISSION_CAMERA = 1;

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_sfz_number)
    EditText mEtSfzNumber;

    private String mId;
    private Disposable subscribe;

    @Override
    public void initView()
    {
        setContentView(R.layout.activity_authentication);
    }

    @Override
    public void initData()
    {
        setTitle("实名认证");
        // mId may be null if the extra is absent, and it is passed as is to the sign request.
        mId = getIntent().getStringExtra("id");
        getNetData();
    }

    private void getNetData()
    {
        Observable<BaseHttpResult<SignContractDataBean>> signContractData = mApi.getSignContractData(getUserId_2());
        mHttpUtil.getNetData(mProvider, signContractData, new LoadDialogObserver<BaseHttpResult<SignContractDataBean>>(){
            @Override
            public void onNext(BaseHttpResult<SignContractDataBean> baseHttpResult)
            {
                // Any code other than 1 leaves the fields empty with no message, so the user types
                // everything in.
                if(baseHttpResult.getCode() == 1){
                    SignContractDataBean list = baseHttpResult.getList();
                    mEtName.setText(list.getTruename());
                    mEtPhone.setText(list.getMobile());
                    mEtSfzNumber.setText(list.getIdcardno());
                }
            }
        });
    }

    @OnClick(R.id.bt_save)
    public void onClick()
    {
        // Runtime permissions exist only from API 23, so older devices go straight to validation
        // and signing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            showPermissionDialog();
        }else {
            signContract();
        }
    }

    private void showPermissionDialog()
    {
        RxPermissions permissions = new RxPermissions(this);
        boolean lacksCamera = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
        // The dialog appears when the camera permission is missing. With it granted, signing
        // runs at once.
        if(lacksCamera){
            new MaterialDialog.Builder(mActivity).title("提示")
                    .content("签署协议需要用到相机权限，进行实名认证！")
                    .positiveText("确定")
                    .onAny((dialog, which) -> subscribe = permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(aBoolean -> {
                                if(aBoolean){
                                    signContract();
                                }else{
                                    Toast.makeText(mActivity, "缺少权限，签署失败", Toast.LENGTH_SHORT).show();
                                }
                            })
                    ).show();
        }else{
            signContract();
        }
    }

    private void signContract()
    {
        String name = mEtName.getText().toString();
        String phone = mEtPhone.getText().toString();
        String idCard = mEtSfzNumber.getText().toString();
        // Checks run in field order and stop at the first failure, so each tap shows one toast.
        // For example, an empty name with a bad phone reports only the name.
        if(TextUtils.isEmpty(name)){
            Toast.makeText(mActivity, "请输入真实姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        // The phone must pass the library's exact mobile-number check, not merely be non-empty.
        if(!PhoneNumberCheckUtils.isMobileExact(phone)){
            Toast.makeText(AuthenticationActivity.this, "手机号输入不正确！", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(idCard)){
            Toast.makeText(mActivity, "请输入身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        Observable<SignContractBean> signContract = mApi.getSignContract(getUserId_2(), mId, name, idCard, phone);
        mHttpUtil.getNetData(mProvider, signContract, new LoadDialogObserver<SignContractBean>(true){
            @Override
            public void onNext(SignContractBean signContractBean)
            {
                int code = signContractBean.getCode();
                // On success with a URL, this screen finishes after starting the signing page, so
                // Back does not return to the form. A code other than 1 shows the server's own
                // message.
                if(code == 1){
                    if(signContractBean.getUrl() != null){
                        Intent intent = new Intent(mActivity, SignContractActivity.class);
                        intent.putExtra("url", signContractBean.getUrl());
                        startActivity(intent);
                        finish();
                    }else {
                        Toast.makeText(mActivity, "获取签署地址失败", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(mActivity, signContractBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // subscribe is set only once a dialog button is used, so it can still be null here.
        if(subscribe != null){
            subscribe.dispose();
        }
    }
}
