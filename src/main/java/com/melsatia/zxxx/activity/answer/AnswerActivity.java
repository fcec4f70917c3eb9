/*
 * Runs a question-answering session. initData picks one of three loaders from the answerType
 * extra, and each loader passes its server result to initAnswerData. That builds one
 * AnswerFragment per question plus a trailing AnswerCardFragment. The AnswerBean in each question
 * fragment's arguments is read and updated by the favorite toggle, the answer card, submission and
 * saving. Type 2 runs a countdown through AnswerTimeCountDown; other types run an up-counting
 * Chronometer, and the lifecycle callbacks pause and resume whichever one is active. answerOver
 * serializes the answers and opens AnswerReportActivity, while leaving by back stores progress in
 * MMKV when type is "1".
 */
package com.melsatia.zxxx.activity.answer;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.activity.user.LoginActivity;
import com.melsatia.zxxx.adapter.FragmentListAdapter2;
import com.melsatia.zxxx.bean.AnswerBean;
import com.melsatia.zxxx.bean.AnswerCardBean;
import com.melsatia.zxxx.bean.AnswerListBean;
import com.melsatia.zxxx.bean.JiLuModle;
import com.melsatia.zxxx.bean.RecordBean;
import com.melsatia.zxxx.bean.RecordListBean;
import com.melsatia.zxxx.fragment.AnswerCardFragment;
import com.melsatia.zxxx.fragment.AnswerFragment;
import com.melsatia.zxxx.fragment.BaseFragment;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;
import com.oblato.utillibrary.AnswerTimeCountDown;
import com.oblato.utillibrary.AnswerTimeCountDownInterface;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题页面
 *
 */
public class AnswerActivity extends BaseActivity implements AnswerTimeCountDownInterface {
    @BindView(R.id.mask_image)
    ImageView mask_image;
    @BindView(R.id.mask_rl)
    RelativeLayout mask_rl;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_sc)
    ImageView mIvSc;
    @BindView(R.id.tv_time)
    Chronometer mTvTime;
    @BindView(R.id.tv_time2)
    TextView mTvTime2;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.group_bottom)
    Group mGroupBottom;
    @BindView(R.id.tv_dkt)
    TextView mTvDkt;
    @BindView(R.id.tv_ignore_1)
    TextView mTvIgnore1;
    // 答题的id
    private String mFid;
    // 组卷id
    private String groupId;
    /**
     * Sent to the server and to the report screen; only the value "1" makes saveAnswer persist
     * progress.
     */
    private String type;
    /**
     * Question fragments in order, followed by the answer card as the last element, so the card
     * sits at index size() - 1.
     */
    private List<BaseFragment> fragments;
    /**
     * Cleared and rebuilt on each answerOver call, with one entry per question.
     */
    private List<JiLuModle> mRecordList;
    // 是否由答题卡强制交卷
    private boolean isForce;
    // 倒计时答题数据是否已加载
    private boolean isInit;
    /**
     * Milliseconds. In chronometer mode this is the elapsed time carried across pauses; in timed
     * mode (answerType 2) it is the remaining countdown time.
     */
    private long recordingTime = 1;
    /**
     * Saved per-question answers; set only when getNetData restores a local record.
     */
    private List<RecordListBean> recordList;
    /**
     * 3 loads the error analysis, 4 loads daily practice, 2 is a timed test, and any other value
     * loads the normal list.
     */
    private int answerType;

    @Override
    public void initView() {
        setContentView(R.layout.activity_answer);
    }

    private AnswerTimeCountDown answerTimeCountDown;
    /**
     * Time limit in minutes for timed mode, read from the "time" extra.
     */
    private int time;

    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        setTitle(getIntent().getStringExtra("title"));
        fragments = new ArrayList<>();
        mRecordList = new ArrayList<>();
        // The card page hides the bottom bar and progress bar; other pages show them again and
        // refresh the favorite icon from that question's bean.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Page indexes are 0-based, but progress counts from 1, so page 0 shows progress
                // 1.
                mProgress.setProgress(i + 1);
                if (i == fragments.size() - 1) {
                    mGroupBottom.setVisibility(View.GONE);
                    mProgress.setVisibility(View.GONE);
                } else {
                    if (mGroupBottom.getVisibility() == View.GONE) {
                        mGroupBottom.setVisibility(View.VISIBLE);
                        mProgress.setVisibility(View.VISIBLE);
                    }

                    BaseFragment fragment = fragments.get(i);
                    Bundle arguments = fragment.getArguments();
                    if (arguments != null) {
                        AnswerBean answerBean = arguments.getParcelable("data");
                        if (answerBean.getFavorites() == 0) {
                            mIvSc.setImageResource(R.mipmap.ic_answer_sc);
                            mTvIgnore1.setText("收藏");
                        } else {
                            mIvSc.setImageResource(R.mipmap.ic_answer_ysc);
                            mTvIgnore1.setText("已收藏");
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The first page starts at progress 1 to match the page listener's i + 1.
        mProgress.setProgress(1);

        type = getIntent().getStringExtra("type");

        mFid = getIntent().getStringExtra("fid");
        answerType = getIntent().getIntExtra("answerType", 0);
        time = getIntent().getIntExtra("time", 0);

        // For example, answerType 3 goes to getAnswerErrorData, 4 to getAnswerEveryDay, and 2 or
        // anything else to getNetData.
        if (answerType == 3) {
            getAnswerErrorData();
        } else if (answerType == 4) {
            getAnswerEveryDay();
        } else {
            getNetData();
        }
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_answer_dtk);
        // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized here to
        // dimen_21 square.
        drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.dimen_21),
                getResources().getDimensionPixelOffset(R.dimen.dimen_21));
        mTvDkt.setCompoundDrawables(null, drawable, null, null);
        // Tapping the first-use tip overlay dismisses it.
        mask_rl.setOnClickListener(v -> mask_rl.setVisibility(View.GONE));
    }

    /**
     * Without a fid extra, this restores a session from the "data" extra, which holds RecordBean
     * JSON in the shape saveAnswer writes. The fid, type, answers and title come from that record
     * before the list is requested.
     */
    private void getNetData() {
        if (mFid == null) {
            // 本地答题记录
            String data = getIntent().getStringExtra("data");
            Gson gson = new Gson();
            RecordBean record = gson.fromJson(data, RecordBean.class);
            // Gson returns null for a null extra, so a missing record ends the screen here.
            if (record != null) {
                mFid = record.getFid();
                type = record.getType();
                recordList = record.getJiLuModleList();
                setTitle(record.getTitle());
            } else {
                Toast.makeText(mActivity, "数据错误", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }
        Observable<BaseHttpResult<AnswerListBean>> answerList = mApi.getAnswerList(getUserId_2(),
                getProjectId(), type, mFid);
        mHttpUtil.getNetData(mProvider, answerList, new LoadDialogObserver<BaseHttpResult<AnswerListBean>>(true) {
            @Override
            public void onNext(BaseHttpResult<AnswerListBean> result) {
                initAnswerData(result);
                // Only timed mode starts its countdown, and only after the questions arrive.
                // isInit lets onResume restart the countdown from then on.
                if (answerType == 2) {
                    isInit = true;
                    startCounterDown();
                }
                // The tip overlay appears only once; the "answer_tip" flag is written before the
                // overlay is shown.
                MMKV mmkv = MMKV.defaultMMKV();
                Boolean answer_tip = mmkv.getBoolean("answer_tip", false);
                if (!answer_tip) {
                    mmkv.encode("answer_tip", true);
                    mask_rl.setVisibility(View.VISIBLE);
                    Glide.with(AnswerActivity.this)
                            .load(R.mipmap.mark_img)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(mask_image);
                }
            }
        });
    }

    /**
     * Builds the pager from a server result. It restores saved answers when a record is present,
     * wraps each question in an AnswerFragment with 1-based position arguments, appends the answer
     * card, and jumps to the saved page.
     */
    private void initAnswerData(BaseHttpResult<AnswerListBean> result) {
        groupId = result.getList().getGroup_id();
        List<AnswerBean> options = result.getList().getOptions();
        mProgress.setMax(options.size());

        AnswerCardFragment cardFragment = new AnswerCardFragment();

        if (recordList != null) {
            // Each saved entry is matched to a question by id. Its time is always copied, but its
            // per-option checks are copied only when the option counts agree.
            for (int j = 0; j < recordList.size(); j++) {
                RecordListBean listBean = recordList.get(j);
                String tid = listBean.getTid();

                for (int i = 0; i < options.size(); i++) {
                    AnswerBean answerBean = options.get(i);
                    if (answerBean.getId().equals(tid)) {
                        // 对当前id绑定数据
                        List<Boolean> answerBoolean = recordList.get(j).getAnswerBoolean();
                        answerBean.setTime(listBean.getTime_log());

                        List<AnswerBean.OptionInfoBean> option_info = answerBean.getOption_info();
                        int size = option_info.size();
                        // For example, a question with 4 options and 3 saved flags keeps only the
                        // restored time, with no checks.
                        if (size == answerBoolean.size()) {
                            for (int k = 0; k < size; k++) {
                                Boolean aBoolean = answerBoolean.get(k);
                                AnswerBean.OptionInfoBean infoBean = option_info.get(k);
                                infoBean.setCheck(aBoolean);
                                // Any checked option marks the question answered. singleIndex ends
                                // at the last checked index, so the flags [false, true, false,
                                // true] give 3.
                                if (aBoolean) {
                                    answerBean.setState(true);
                                    answerBean.setSingleIndex(k);
                                }
                            }
                        }
                    }
                }
            }
        }

        for (int i = 0; i < options.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", options.get(i));
            bundle.putInt("current", i + 1);
            bundle.putInt("total", options.size());
            AnswerFragment answerFragment = new AnswerFragment();
            answerFragment.setArguments(bundle);
            fragments.add(answerFragment);

            // The page listener only updates the favorite icon on page changes, so the first
            // question's state is applied here.
            if (i == 0) {
                // 处理收藏状态
                int favorites = options.get(i).getFavorites();
                if (favorites == 0) {
                    // 未收藏
                    mIvSc.setImageResource(R.mipmap.ic_answer_sc);
                    mTvIgnore1.setText("收藏");
                } else {
                    mIvSc.setImageResource(R.mipmap.ic_answer_ysc);
                    mTvIgnore1.setText("已收藏");
                }
            }
        }
        // The card is added last, so the page listener and getAnswerNumber can treat index size()
        // - 1 as the card.
        fragments.add(cardFragment);

        FragmentListAdapter2 adapter = new FragmentListAdapter2(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);

        // The saved page index is applied only when restoring a record; it is stored under "page"
        // plus the project id.
        if (recordList != null) {
            MMKV mmkv = MMKV.defaultMMKV();
            int projectId = mmkv.getInt("page" + getProjectId(), 0);
            mViewPager.setCurrentItem(projectId);
        }
    }

    private void getAnswerErrorData() {
        //  获取错题解析
        Observable<BaseHttpResult<AnswerListBean>> answerErrorDetails = mApi.getAnswerErrorDetails(getUserId_2(),
                getProjectId(), mFid);
        mHttpUtil.getNetData(mProvider, answerErrorDetails, new LoadDialogObserver<BaseHttpResult<AnswerListBean>>(true) {
            @Override
            public void onNext(BaseHttpResult<AnswerListBean> result) {
                initAnswerData(result);
            }
        });
    }

    private void getAnswerEveryDay() {
        // 获取每日一练
        Observable<BaseHttpResult<AnswerListBean>> everyDayAnswer = mApi.getEveryDayAnswer(getUserId_2(),
                getProjectId());
        mHttpUtil.getNetData(mProvider, everyDayAnswer, new LoadDialogObserver<BaseHttpResult<AnswerListBean>>() {
            @Override
            public void onNext(BaseHttpResult<AnswerListBean> result) {
                initAnswerData(result);
            }
        });
    }

    public List<BaseFragment> getFragments() {
        return fragments;
    }

    public void setCurrentItem(int index) {
        mViewPager.setCurrentItem(index);
    }

    public String getViewTitle() {
        return mTvTitle.getText().toString();
    }

    /**
     * 调用开始计时器
     */
    public void startCounter() {
        // Moving the base back by the accumulated time lets the clock continue rather than
        // restart. For example, 90000 ms saved by pauseCounter shows 1:30 again.
        if (mTvTime != null) {
            mTvTime.setBase(SystemClock.elapsedRealtime() - recordingTime);
            mTvTime.start();
        }
    }

    /**
     * 开始倒计时
     */
    public void startCounterDown() {
        // Converts minutes to milliseconds, so a time of 30 gives 1,800,000.
        recordingTime = time * 60 * 1000;
        answerTimeCountDown = new AnswerTimeCountDown(mTvTime2, recordingTime, this);
        answerTimeCountDown.start();
        // In timed mode the countdown is shown in mTvTime2, so the chronometer text is blanked.
        mTvTime.setText("");
    }

    /**
     * 暂停计时器
     */
    public void pauseCounter() {
        if (mTvTime != null) {
            mTvTime.stop();
            // Stores the elapsed time so that the next startCounter continues from it.
            recordingTime = SystemClock.elapsedRealtime() - mTvTime.getBase();
        }
    }

    /**
     * 停止计时器
     */
    public void stopCounter() {
        // Resets both the carried time and the clock base, so no elapsed time survives.
        recordingTime = 0;
        if (mTvTime != null) {
            mTvTime.setBase(SystemClock.elapsedRealtime());
        }
    }

    /**
     * 答题完成
     */
    public void answerOver() {
        // Builds one record per question. The answer card carries no arguments, so the null check
        // skips it. Unanswered questions are recorded with an empty answer and counted in wdCount.
        mRecordList.clear();
        int wdCount = 0;
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment baseFragment = fragments.get(i);
            Bundle bundle = baseFragment.getArguments();
            if (bundle != null) {
                AnswerBean answerBean = bundle.getParcelable("data");
                // Converts milliseconds to whole seconds with truncation, so 2500 ms becomes 2.
                int answerTime = (int) (answerBean.getTime() / 1000);
                if (answerBean.isState()) {
                    List<AnswerBean.OptionInfoBean> option = answerBean.getOption_info();
                    SpannableStringBuilder answerName = new SpannableStringBuilder();

                    for (int j = 0; j < option.size(); j++) {
                        AnswerBean.OptionInfoBean infoBean = option.get(j);
                        if (infoBean.isCheck()) {
                            // The labels of all checked options are joined in order; for example,
                            // options A and C checked give "AC".
                            answerName.append(infoBean.getLabel());
                        }
                    }
                    mRecordList.add(new JiLuModle(answerBean.getId() + "", answerName + "", answerTime + ""));
                } else {
                    mRecordList.add(new JiLuModle(answerBean.getId() + "", "", answerTime + ""));
                    wdCount++;
                }
            }
        }
        Gson gson1 = new Gson();
        String answer = gson1.toJson(mRecordList);

        // A guest is only offered the login screen, and nothing is submitted.
        if (!isLogin()) {
            new MaterialDialog.Builder(mActivity)
                    .content("请登录后交卷！")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onAny((dialog, which) -> {
                        if (which == DialogAction.POSITIVE) {
                            showActivity(LoginActivity.class);
                        }
                    }).show();
        } else {
            // A submit forced from the answer card skips every unanswered-question check.
            if (isForce) {
                goAnswerReportActivity(answer);
                return;
            }

            // A timed test submits as it stands, including when the countdown has expired.
            if (answerType == 2) {
                goAnswerReportActivity(answer);
            } else {
                // wdCount equals the record count only when no question was answered, and then
                // submission is refused.
                if (wdCount == mRecordList.size()) {
                    Toast.makeText(mActivity, "请至少答一道题，在交卷", Toast.LENGTH_SHORT).show();
                } else {
                    // When some questions are unanswered, the user must confirm; for example, 3
                    // unanswered questions give "还剩3题未答".
                    if (wdCount != 0) {
                        new MaterialDialog.Builder(mActivity)
                                .content(String.format("还剩%s题未答，是否交卷？", wdCount))
                                .positiveText("确定")
                                .negativeText("取消")
                                .onAny((dialog, which) -> {
                                    if (which == DialogAction.POSITIVE) {
                                        goAnswerReportActivity(answer);
                                    }
                                }).show();
                    } else {
                        goAnswerReportActivity(answer);
                    }
                }
            }
        }
    }

    /**
     * Passes the session identifiers and the JSON answers to the report screen, then closes this
     * screen so it cannot be returned to.
     */
    private void goAnswerReportActivity(String answer) {
        Intent intent = new Intent(AnswerActivity.this, AnswerReportActivity.class);
        intent.putExtra("fid", mFid);
        intent.putExtra("group_id", groupId);
        intent.putExtra("type", type);
        intent.putExtra("answer", answer);
        intent.putExtra("answerType", answerType);
        if (answerType == 4) {
            // Only daily practice forwards the "day" extra.
            intent.putExtra("day", getIntent().getStringExtra("day"));
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A timed test restarts its countdown only after the questions have loaded. Any existing
        // countdown is cancelled first so that two do not run at once, and the new one starts from
        // the remaining time that onPause stored.
        if (answerType != 2) {
            startCounter();
        } else if (isInit) {
            if (answerTimeCountDown != null) {
                answerTimeCountDown.cancel();
            }
            answerTimeCountDown = new AnswerTimeCountDown(mTvTime2, recordingTime, this);
            answerTimeCountDown.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (answerType != 2) {
            pauseCounter();
        } else {
            if (answerTimeCountDown != null) {
                // Keeps getMillisInFuture() so that onResume can rebuild the countdown from that
                // value.
                recordingTime = answerTimeCountDown.getMillisInFuture();
                answerTimeCountDown.cancel();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (answerType != 2) {
            stopCounter();
        } else if (answerTimeCountDown != null) {
            answerTimeCountDown.cancel();
            answerTimeCountDown = null;
        }
    }

    /**
     * The icon and its label both toggle the favorite state of the current question.
     */
    @OnClick({R.id.iv_sc, R.id.tv_dkt, R.id.tv_ignore_1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sc:
            case R.id.tv_ignore_1:
                if (isLogin()) {
                    favoritesAnswer();
                } else {
                    skipLogin("登录后添加收藏");
                }
                break;
            case R.id.tv_dkt:
                getAnswerNumber();
                break;
        }
    }

    private void favoritesAnswer() {
        if (fragments != null && fragments.size() > 0) {
            // The card page passes this guard, but it has no arguments, so the bundle check below
            // ends the call.
            if (mViewPager.getCurrentItem() > fragments.size() - 1) {
                return;
            }
            BaseFragment baseFragment = fragments.get(mViewPager.getCurrentItem());
            Bundle bundle = baseFragment.getArguments();
            if (bundle != null) {
                AnswerBean answerBean = bundle.getParcelable("data");
                // The same request serves both adding and removing a favorite. After a success,
                // the local state is flipped based on the bean's current favorites value.
                Observable<BaseHttpResult> favoritesAnswer = mApi.getFavoritesAnswer(getUserId_2(),
                        answerBean.getId(), answerBean.getFid());
                mHttpUtil.getNetData(mProvider, favoritesAnswer, new LoadDialogObserver<BaseHttpResult>() {
                    @Override
                    public void onNext(BaseHttpResult result) {
                        // Only result code 1 changes the icon, the label and the bean; any other
                        // code leaves them as they were.
                        if (result.getCode() == 1) {
                            if (answerBean.getFavorites() != 0) {
                                // 已收藏
                                mIvSc.setImageResource(R.mipmap.ic_answer_sc);
                                mTvIgnore1.setText("收藏");
                                answerBean.setFavorites(0);
                                Toast.makeText(mActivity, "取消收藏成功", Toast.LENGTH_SHORT).show();
                            } else {
                                // 未收藏
                                mIvSc.setImageResource(R.mipmap.ic_answer_ysc);
                                mTvIgnore1.setText("已收藏");

                                answerBean.setFavorites(1);
                                Toast.makeText(mActivity, "收藏成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Counts the answered questions and opens the answer card for result code 0x400, passing the
     * answered and unanswered counts and per-question states as JSON.
     */
    private void getAnswerNumber() {
        if (fragments != null) {
            List<AnswerCardBean> data = new ArrayList<>();
            int yd = 0;
            for (int i = 0; i < fragments.size(); i++) {
                BaseFragment baseFragment = fragments.get(i);
                Bundle bundle = baseFragment.getArguments();
                if (bundle != null) {
                    AnswerBean answerBean = bundle.getParcelable("data");
                    data.add(new AnswerCardBean(answerBean.isState()));
                    if (answerBean.isState()) {
                        yd++;
                    }
                }
            }

            Intent intent = new Intent(mActivity, AnswerCardActivity.class);
            intent.putExtra("title", getViewTitle());
            intent.putExtra("yd", yd);
            // The card fragment is excluded from the count; for example, 11 fragments (10
            // questions) with 4 answered give 6 unanswered.
            intent.putExtra("wd", fragments.size() - 1 - yd);
            intent.putExtra("data", new Gson().toJson(data));

            startActivityForResult(intent, 0x400);
        }
    }

    @Override
    public void onBackPressed() {
        new MaterialDialog.Builder(mActivity)
                .content("确定退出答题么？")
                .positiveText("确定")
                .negativeText("取消")
                .onAny((dialog, which) -> {
                    if (which == DialogAction.POSITIVE) {
                        // Progress is saved only for a logged-in user; a guest exits without
                        // saving.
                        if (isLogin()) {
                            saveAnswer();
                            super.onBackPressed();
                        } else {
                            super.onBackPressed();
                        }
                    }
                }).show();
    }

    @Override
    public void clickBack() {
        new MaterialDialog.Builder(mActivity)
                .content("确定退出答题么？")
                .positiveText("确定")
                .negativeText("取消")
                .onAny((dialog, which) -> {
                    if (which == DialogAction.POSITIVE) {
                        if (isLogin()) {
                            saveAnswer();
                            finish();
                        } else {
                            finish();
                        }
                    }
                }).show();
    }

    /**
     * Collects each question's option checks and time into RecordListBean entries. Only when type
     * is "1" are these written to MMKV, along with the current page. Both keys include the project
     * id, so each project keeps a single saved session, and a new save overwrites the old one.
     */
    private void saveAnswer() {
        List<RecordListBean> result = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment baseFragment = fragments.get(i);
            Bundle bundle = baseFragment.getArguments();
            if (bundle != null) {
                AnswerBean answerBean = bundle.getParcelable("data");
                String id = answerBean.getId();
                List<AnswerBean.OptionInfoBean> option_info = answerBean.getOption_info();
                List<Boolean> checks = new ArrayList<>();
                for (int j = 0; j < option_info.size(); j++) {
                    checks.add(option_info.get(j).isCheck());
                }
                result.add(new RecordListBean(id + "", checks, answerBean.getTime()));
            }
        }

        if ("1".equals(type)) {
            Gson gson = new Gson();
            String record = gson.toJson(new RecordBean(result, mFid, type, getViewTitle()));
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode("answerRecord" + getProjectId(), record);
            int currentItem = mViewPager.getCurrentItem();
            mmkv.encode("page" + getProjectId(), currentItem);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From the answer card, result code 88888 forces a submission, and 99999 jumps to the page
        // index carried in the result.
        if (requestCode == 0x400 && resultCode == 88888) {
            isForce = true;
            answerOver();
        } else if (requestCode == 0x400 && resultCode == 99999) {
            int page = data.getIntExtra("page", 0);
            mViewPager.setCurrentItem(page);
        }
    }

    /**
     * The countdown has ended. The dialog cannot be dismissed, and any button runs answerOver,
     * which submits directly because the session is timed.
     */
    @Override
    public void onFinish() {
        new MaterialDialog.Builder(mActivity)
                .content("答题时间已到，请交卷")
                .positiveText("确定")
                .cancelable(false)
                .onAny((dialog, which) -> answerOver())
                .show();
    }
}
