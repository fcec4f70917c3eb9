package com.melsatia.zxxx.activity.my;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.bean.LoginSuccess;
import com.melsatia.zxxx.bean.VerificationCodeBean;
import com.melsatia.zxxx.net.Constants;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;
import com.oblato.utillibrary.PhoneNumberCheckUtils;
import com.oblato.utillibrary.TimeCount;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * 更换手机号：新手机号收验证码后提交，成功后更新本地保存的手机号。
 */
public class ChangePhoneActivity extends BaseActivity {
    private EditText mEtPhone;
    private EditText mEtCode;
    private TextView mTvGetCode;

    @Override
    public void initView() {
        setContentView(R.layout.activity_change_phone);
        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        mTvGetCode = findViewById(R.id.tv_get_code);
        mTvGetCode.setOnClickListener(v -> getVerificationCode());
        findViewById(R.id.bt_save).setOnClickListener(v -> changePhone());
    }

    @Override
    public void initData() {
        setTitle("更换手机号");
    }

    private void getVerificationCode() {
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入新手机号", Toast.LENGTH_SHORT).show();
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

    private void changePhone() {
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入新手机号", Toast.LENGTH_SHORT).show();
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
        // getUpdatePhone 只带 uid 和 phone，验证码不随请求发送
        Observable<BaseHttpResult> observable = mApi.getUpdatePhone(getUserId_2(), phone);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>(true) {
            @Override
            public void onNext(BaseHttpResult result) {
                Toast.makeText(mActivity, result.getMsg(), Toast.LENGTH_SHORT).show();
                if (result.getCode() == 1) {
                    MMKV.defaultMMKV().encode(Constants.USER_PHONE, phone);
                    // 个人中心收到后从 MMKV 重新读取手机号
                    EventBus.getDefault().post(new LoginSuccess());
                    finish();
                }
            }
        });
    }
}
