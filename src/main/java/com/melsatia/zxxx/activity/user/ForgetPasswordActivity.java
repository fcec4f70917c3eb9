/*
 * Resets a password with phone, SMS code and new password. The base class checks phone and code
 * and calls save, which checks the password and sends the request that passwordRequest builds.
 * Subclasses change only that request.
 */
package com.melsatia.zxxx.activity.user;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.SmsCodeActivity;
import com.melsatia.zxxx.bean.UpdateUserPasswordBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;

import io.reactivex.Observable;

/**
 * 忘记密码：手机号 + 短信验证码 + 新密码，重置成功后关闭回到登录页。
 */
public class ForgetPasswordActivity extends SmsCodeActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_forget_password);
        initSmsViews();
    }

    @Override
    public void initData() {
        setTitle("忘记密码");
    }

    @Override
    protected void save(String phone, String code) {
        // Read at save time, after the base class has already accepted phone and code. The
        // password is trimmed, so whitespace-only input counts as empty.
        String password = ((EditText) findViewById(R.id.et_password)).getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Goes through passwordRequest so ChangePasswordActivity can swap in its own endpoint
        // while keeping these checks and this handling.
        mHttpUtil.getNetData(mProvider, passwordRequest(code, password, phone), new LoadDialogObserver<UpdateUserPasswordBean>(true) {
            @Override
            public void onNext(UpdateUserPasswordBean bean) {
                Toast.makeText(mActivity, bean.getMsg(), Toast.LENGTH_SHORT).show();
                // The server message is always shown; the screen closes only on code 1.
                if (bean.getCode() == 1) {
                    finish();
                }
            }
        });
    }

    /** 未登录时没有 uid，服务端按手机号找账号 */
    protected Observable<UpdateUserPasswordBean> passwordRequest(String code, String password, String phone) {
        return mApi.forgetUserPassword("", code, password, phone);
    }
}
