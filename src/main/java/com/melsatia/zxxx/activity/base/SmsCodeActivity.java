package com.melsatia.zxxx.activity.base;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.VerificationCodeBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.utillibrary.PhoneNumberCheckUtils;
import com.oblato.utillibrary.TimeCount;

/**
 * Base of the screens that send an SMS code to a phone number before saving (forgotten password,
 * change password, change phone): et_phone, et_code, tv_get_code and bt_save in the layout.
 */
public abstract class SmsCodeActivity extends BaseActivity {
    protected EditText mEtPhone;
    protected EditText mEtCode;

    /**
     * Finds the phone and code fields of the layout just set and wires its send-code and save
     * buttons; save runs only with a valid phone and a code.
     */
    protected void initSmsViews() {
        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        TextView tvGetCode = findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(v -> {
            String phone = checkedPhone();
            if (phone == null) {
                return;
            }
            new TimeCount(tvGetCode).start();
            mHttpUtil.getNetData(mProvider, mApi.getCardNum(phone), new LoadDialogObserver<VerificationCodeBean>() {
                @Override
                public void onNext(VerificationCodeBean bean) {
                    Toast.makeText(mActivity, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            });
        });
        findViewById(R.id.bt_save).setOnClickListener(v -> {
            String phone = checkedPhone();
            if (phone == null) {
                return;
            }
            String code = mEtCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            save(phone, code);
        });
    }

    /** Sends what the screen saves, for a valid phone and a code. */
    protected abstract void save(String phone, String code);

    /** The phone typed, or null after a toast (the field's hint when empty) when it is not usable. */
    private String checkedPhone() {
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, mEtPhone.getHint(), Toast.LENGTH_SHORT).show();
            return null;
        }
        if (!PhoneNumberCheckUtils.isMobileExact(phone)) {
            Toast.makeText(this, "手机号输入不正确！", Toast.LENGTH_SHORT).show();
            return null;
        }
        return phone;
    }
}
