/*
 * Reuses the forgotten-password form and its save steps. It overrides only the title, the phone
 * prefill and the request, which carries the current user id.
 */
package com.melsatia.zxxx.activity.my;

import com.tencent.mmkv.MMKV;
import com.melsatia.zxxx.activity.user.ForgetPasswordActivity;
import com.melsatia.zxxx.bean.UpdateUserPasswordBean;
import com.melsatia.zxxx.net.Constants;

import io.reactivex.Observable;

/**
 * 修改密码：手机号（默认填入当前账号的）收验证码，填写新密码后提交；表单与忘记密码相同。
 */
public class ChangePasswordActivity extends ForgetPasswordActivity {

    @Override
    public void initData() {
        setTitle("修改密码");
        // Prefills the stored phone, or leaves the field empty when none is stored; the user can
        // still edit it.
        mEtPhone.setText(MMKV.defaultMMKV().getString(Constants.USER_PHONE, ""));
    }

    @Override
    protected Observable<UpdateUserPasswordBean> passwordRequest(String code, String password, String phone) {
        return mApi.updateUserPassword(getUserId_2(), code, password, phone);
    }
}
