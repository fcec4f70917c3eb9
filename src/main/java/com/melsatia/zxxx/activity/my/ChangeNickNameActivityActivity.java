/*
 * One screen edits either the nickname or the real name, chosen by the "type" extra. The field is
 * prefilled from the value stored in MMKV. The trimmed entry is sent to the matching endpoint, and
 * only on success is it written back to MMKV before a LoginSuccess event is posted.
 */
package com.melsatia.zxxx.activity.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.bean.LoginSuccess;
import com.melsatia.zxxx.bean.UpdateUserPasswordBean;
import com.melsatia.zxxx.net.Constants;
import com.melsatia.zxxx.utils.LoadDialogObserver;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称（type "1"）或真实姓名（type "2"）。
 */
public class ChangeNickNameActivityActivity extends BaseActivity {
    private EditText mEtName;
    private String mType;

    /**
     * Pass "2" for real name. Any other value, including null, opens the nickname form.
     */
    public static void startActivity(Context context, String type) {
        Intent intent = new Intent(context, ChangeNickNameActivityActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_change_nick_name_activity);
        mEtName = findViewById(R.id.et_name);
        findViewById(R.id.bt_save).setOnClickListener(v -> save());
    }

    @Override
    public void initData() {
        mType = getIntent().getStringExtra("type");
        MMKV mmkv = MMKV.defaultMMKV();
        if ("2".equals(mType)) {
            setTitle("修改真实姓名");
            mEtName.setHint("请输入真实姓名");
            mEtName.setText(mmkv.getString(Constants.TRUE_NAME, ""));
        } else {
            setTitle("修改昵称");
            mEtName.setHint("请输入昵称");
            mEtName.setText(mmkv.getString(Constants.NICKNAME, ""));
        }
        // Puts the cursor at the end of the prefilled value.
        mEtName.setSelection(mEtName.getText().length());
    }

    private void save() {
        String name = mEtName.getText().toString().trim();
        // Recomputed from mType, so validation, the endpoint and the storage key all follow the
        // same type.
        boolean trueName = "2".equals(mType);
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(mActivity, trueName ? "请输入真实姓名" : "请输入昵称", Toast.LENGTH_SHORT).show();
            return;
        }
        Observable<UpdateUserPasswordBean> observable = trueName
                ? mApi.updateUserTrueName(getUserId_2(), name)
                : mApi.updateUserNickName(getUserId_2(), name);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<UpdateUserPasswordBean>(true) {
            @Override
            public void onNext(UpdateUserPasswordBean bean) {
                Toast.makeText(mActivity, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (bean.getCode() == 1) {
                    // Written only after the server reports code 1, and before the event is
                    // posted, so receivers that reread MMKV see the new value.
                    MMKV.defaultMMKV().encode(trueName ? Constants.TRUE_NAME : Constants.NICKNAME, name);
                    // 个人中心和“我的”页收到后从 MMKV 重新读取昵称
                    EventBus.getDefault().post(new LoginSuccess());
                    finish();
                }
            }
        });
    }
}
