package com.melsatia.zxxx.activity.my;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.bean.UpdateUserPasswordBean;
import com.melsatia.zxxx.bean.VerificationCodeBean;
import com.melsatia.zxxx.net.Constants;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.utillibrary.PhoneNumberCheckUtils;
import com.oblato.utillibrary.TimeCount;

import io.reactivex.Observable;

/**
 * 修改密码：手机号（默认填入当前账号的）收验证码，填写新密码后提交。
 */
public class ChangePasswordActivity extends BaseActivity {
    private EditText mEtPhone;
    private EditText mEtCode;
    private TextView mTvGetCode;
    private EditText mEtPassword;

    @Override
    public void initView() {
        setContentView(R.layout.activity_change_password);
        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        mTvGetCode = findViewById(R.id.tv_get_code);
        mEtPassword = findViewById(R.id.et_password);
        mTvGetCode.setOnClickListener(v -> getVerificationCode());
        findViewById(R.id.bt_save).setOnClickListener(v -> changePassword());
    }

    @Override
    public void initData() {
        setTitle("修改密码");
        mEtPhone.setText(MMKV.defaultMMKV().getString(Constants.USER_PHONE, ""));
    }

    private void getVerificationCode() {
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PhoneNumberCheckUtils.isMobileExact(phone)) {
            Toast.makeText(this, "手机号输入不正确！", Toast.LENGTH_SHORT).show();
            return;
        }
        new TimeCount(mTvGetCode).start();
        Observable<VerificationCodeBean> observable = mApi.getCardNum(phone);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<VerificationCodeBean>() {
            @Override
            public void onNext(VerificationCodeBean bean) {
                Toast.makeText(mActivity, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void changePassword() {
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PhoneNumberCheckUtils.isMobileExact(phone)) {
            Toast.makeText(this, "手机号输入不正确！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        Observable<UpdateUserPasswordBean> observable = mApi.updateUserPassword(getUserId_2(), code, password, phone);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<UpdateUserPasswordBean>(true) {
            @Override
            public void onNext(UpdateUserPasswordBean bean) {
                Toast.makeText(mActivity, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (bean.getCode() == 1) {
                    finish();
                }
            }
        });
    }
}
