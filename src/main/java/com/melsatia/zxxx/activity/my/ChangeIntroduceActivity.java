/*
 * Edits the user's profile introduction. The field is prefilled from the intent, the trimmed text
 * is sent to the server, and on success the new text is returned to the caller as the result.
 */
package com.melsatia.zxxx.activity.my;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.bean.UpdateUserPasswordBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;

import io.reactivex.Observable;

/**
 * 修改个人简介。打开时带入当前简介（extra "str"），保存成功后把新简介放在 "data" 里返回（请求码 1010）。
 */
public class ChangeIntroduceActivity extends BaseActivity {
    private EditText mEtIntroduce;

    @Override
    public void initView() {
        setContentView(R.layout.activity_change_introduce);
        mEtIntroduce = findViewById(R.id.et_introduce);
        findViewById(R.id.bt_save).setOnClickListener(v -> save());
    }

    @Override
    public void initData() {
        setTitle("个人简介");
        String str = getIntent().getStringExtra("str");
        if (str != null) {
            mEtIntroduce.setText(str);
            // Puts the cursor after the existing text so typing continues at the end.
            mEtIntroduce.setSelection(str.length());
        }
    }

    /**
     * An empty or whitespace-only introduction is rejected before any request is made.
     */
    private void save() {
        String introduce = mEtIntroduce.getText().toString().trim();
        if (TextUtils.isEmpty(introduce)) {
            Toast.makeText(mActivity, "请输入个人简介", Toast.LENGTH_SHORT).show();
            return;
        }
        Observable<UpdateUserPasswordBean> observable = mApi.updateUserIntroduce(getUserId_2(), introduce);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<UpdateUserPasswordBean>(true) {
            @Override
            public void onNext(UpdateUserPasswordBean bean) {
                // The server message is shown whatever the outcome. The result is set and the
                // screen closed only when the code is 1.
                Toast.makeText(mActivity, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (bean.getCode() == 1) {
                    Intent intent = new Intent();
                    // Returns the trimmed text that was sent, not text read back from the server.
                    intent.putExtra("data", introduce);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
}
