/*
 * Changes the account phone through the shared SMS-code form. Saving sends the new phone and code,
 * and on success stores the phone locally and posts LoginSuccess.
 */
package com.melsatia.zxxx.activity.my;

import android.widget.Toast;

import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.SmsCodeActivity;
import com.melsatia.zxxx.bean.LoginSuccess;
import com.melsatia.zxxx.net.Constants;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * 更换手机号：新手机号收验证码后提交，成功后更新本地保存的手机号。
 */
public class ChangePhoneActivity extends SmsCodeActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_change_phone);
        // Must follow setContentView, because initSmsViews looks up its views in the layout just
        // set.
        initSmsViews();
    }

    @Override
    public void initData() {
        setTitle("更换手机号");
    }

    @Override
    protected void save(String phone, String code) {
        // 验证码随请求发送，由服务器核对新手机号
        Observable<BaseHttpResult> observable = mApi.getUpdatePhone(getUserId_2(), phone, code);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>(true) {
            @Override
            public void onNext(BaseHttpResult result) {
                Toast.makeText(mActivity, result.getMsg(), Toast.LENGTH_SHORT).show();
                if (result.getCode() == 1) {
                    // The new phone is stored only on code 1, and before the event is posted so
                    // readers of MMKV get the new number.
                    MMKV.defaultMMKV().encode(Constants.USER_PHONE, phone);
                    // 个人中心收到后从 MMKV 重新读取手机号
                    EventBus.getDefault().post(new LoginSuccess());
                    finish();
                }
            }
        });
    }
}
