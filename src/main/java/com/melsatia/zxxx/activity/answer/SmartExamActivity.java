/*
 * Shows a mock exam's summary before it starts. initData requests the exam by the intent's id and
 * fills the title, content, question count and time limit from the reply. When the stored login
 * flag is set, it also shows the saved avatar and nickname. The start button opens the answering
 * screen with the exam id, title, time limit and fixed type and answerType values, but only once a
 * non-zero time limit has been received.
 */
package com.melsatia.zxxx.activity.answer;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.bean.SmartExamBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

public class SmartExamActivity extends BaseActivity {

    @BindView(R.id.iv_user_head)
    ImageView mIvUserHead;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    private String mId;
    /**
     * Stays 0 until the exam details load; onClick treats 0 as nothing to start yet.
     */
    private int time_limit;

    @Override
    public void initView() {
        setContentView(R.layout.activity_smart_exam);
    }

    @Override
    public void initData() {
        setTitle("智能模考");

        getNetData();

        MMKV mmkv = MMKV.defaultMMKV();
        // The profile is read from the default MMKV store. When isLogin is false or missing, the
        // avatar and nickname keep their layout defaults.
        if (mmkv.getBoolean("isLogin", false)) {
            String nickName = mmkv.getString("nickname", "");
            String user_head = mmkv.getString("user_head", "");

            // CircleCrop clips the loaded avatar into a circle before it is shown.
            Glide.with(mActivity).load(user_head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvUserHead);
            mTvNickName.setText(nickName);
        }
    }

    private void getNetData() {
        mId = getIntent().getStringExtra("id");
        Observable<BaseHttpResult<SmartExamBean>> observable = mApi.getSmartExam(mId);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<SmartExamBean>>(true) {
            @Override
            public void onNext(BaseHttpResult<SmartExamBean> result) {
                SmartExamBean smartExamBean = result.getList();
                mTvTitle.setText(smartExamBean.getName());
                mTvType.setText(smartExamBean.getContent());
                // Numbers are shown as plain text; for example, a time limit of 60 displays as 60.
                mTvNumber.setText(smartExamBean.getT_count() + "");
                time_limit = smartExamBean.getTime_limit();
                mTvTime.setText(time_limit + "");
            }
        });
    }

    @OnClick(R.id.bt_start)
    public void onClick() {
        // A zero limit, including before the reply arrives, makes the tap do nothing.
        if (time_limit != 0) {
            Intent intent = new Intent(mActivity, AnswerActivity.class);
            intent.putExtra("fid", mId);
            // The title is taken from the on-screen text, so it is whatever the last reply set.
            intent.putExtra("title", mTvTitle.getText().toString());
            intent.putExtra("type", "1");
            intent.putExtra("time", time_limit);
            intent.putExtra("answerType", 2);
            startActivity(intent);
        }
    }
}
