/*
 * Collects free-text feedback and a contact mailbox, then posts them with the user id through
 * mApi. BaseActivity calls initView and initData, and FeedbackActivity_ViewBinding sends clicks on
 * the commit button to onClick. A result code of 1 closes the screen and shows a success toast;
 * any other code shows the server's message.
 */
package com.melsatia.zxxx.activity.my;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.et_mailbox)
    EditText mEtMailbox;

    @Override
    public void initView() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void initData() {
        setTitle("意见反馈");
    }

    @OnClick(R.id.btn_commit)
    public void onClick() {
        // Only the content is checked; the mailbox text is passed on as typed, even when it is
        // empty.
        String content = mEtContent.getText().toString();
        String mailbox = mEtMailbox.getText().toString();
        if(TextUtils.isEmpty(content)){
            Toast.makeText(mActivity, "请输入您的反馈", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only onNext is overridden, so every other callback keeps LoadDialogObserver's behaviour.
        Observable<BaseHttpResult> observable = mApi.getFeedbackadd(getUserId_2(), content, mailbox);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                if (baseHttpResult.getCode() == 1) {
                    // finish() only schedules the close, so mActivity can still show the toast
                    // built after it.
                    finish();
                    Toast.makeText(mActivity, "反馈成功", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(mActivity, baseHttpResult.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
