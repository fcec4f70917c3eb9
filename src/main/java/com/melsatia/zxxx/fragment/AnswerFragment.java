/*
 * Shows one quiz question from a parcelable AnswerBean, times how long the user spends on it, lets
 * them pick options, and on request fetches and displays the analysis. initData fills the question
 * and the option list from the fragment arguments, and option taps record the choice on the
 * AnswerBean and mark it answered. The Chronometer runs from onResume until the fragment pauses or
 * the analysis arrives, and it writes its elapsed milliseconds back into the bean, so the time
 * keeps adding up across pauses. The button sends the checked labels to mApi.getAnswerAnalysis. A
 * successful reply is stored in answerAnalysis, which swaps the option list for an analysis list,
 * shows the analysis group and stops the timer.
 */
package com.melsatia.zxxx.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.adapter.AnswerAnalysisOptionAdapter;
import com.melsatia.zxxx.adapter.AnswerOptionAdapter;
import com.melsatia.zxxx.bean.AnswerAnalysisBean;
import com.melsatia.zxxx.bean.AnswerBean;
import com.melsatia.zxxx.utils.JZMediaExo;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class AnswerFragment extends BaseFragment {

    @BindView(R.id.tv_top)
    TextView mTvTop;
    @BindView(R.id.tv_top_number)
    TextView mTvTopNumber;
    @BindView(R.id.tv_ignore_1)
    TextView mTvIgnore1;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_button)
    TextView mTvButton;
    @BindView(R.id.view_ignore1)
    View mViewIgnore1;
    @BindView(R.id.tv_ignore_2)
    TextView mTvIgnore2;
    @BindView(R.id.tv_ignore_3)
    TextView mTvIgnore3;
    @BindView(R.id.tv_zfda)
    TextView mTvZfda;
    @BindView(R.id.tv_ignore_5)
    TextView mTvIgnore5;
    @BindView(R.id.tv_ignore_4)
    TextView mTvIgnore4;
    @BindView(R.id.tv_ignore_7)
    TextView mTvIgnore7;
    @BindView(R.id.video_view)
    JzvdStd mVideoView;
    @BindView(R.id.tv_ignore_8)
    TextView mTvIgnore8;
    @BindView(R.id.tv_dajx)
    TextView mTvDajx;
    @BindView(R.id.tv_ignore_9)
    TextView mTvIgnore9;
    @BindView(R.id.tv_qzzd)
    TextView mTvQzzd;
    @BindView(R.id.tv_zql)
    TextView mTvZql;
    @BindView(R.id.group_jx)
    Group mGroupJx;
    @BindView(R.id.rv_list)
    RecyclerView mRlList;
    @BindView(R.id.tv_time)
    Chronometer mTvTime;
    @BindView(R.id.ll_video)
    LinearLayout mLlVideo;

    /**
     * Question read from the arguments; option checks, the single-choice index, the answered flag
     * and the elapsed time are all written back to it.
     */
    private AnswerBean mAnswerBean;
    private AnswerOptionAdapter mAnswerOptionAdapter;
    /**
     * Null until the analysis request succeeds; once non-null, initData restores the analysis view
     * and onResume no longer starts the timer.
     */
    private AnswerAnalysisBean answerAnalysis;
    /**
     * Elapsed milliseconds, loaded from the bean and used to set the chronometer base.
     */
    private long recordingTime = 1L;

    @Override
    public int setContentView() {
        return R.layout.fragment_answer;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mAnswerBean = arguments.getParcelable("data");
            // current and total are shown as a position such as "3" and "/10"; getInt returns 0
            // when a key is absent.
            int current = arguments.getInt("current");
            int total = arguments.getInt("total");
            mTvTopNumber.setText(current + "");
            mTvIgnore1.setText(String.format("/%s", total));
            // option_type 1 selects the single-choice title and adapter mode; any other value is
            // treated as multiple choice.
            mTvTop.setText(mAnswerBean.getOption_type() == 1 ? "单项选择题" : "多项选择题");
            mTvContent.setText(mAnswerBean.getQuestions());
            recordingTime = mAnswerBean.getTime();
            // Setting the base to now minus the saved time makes the display start from the time
            // already spent without starting the clock, e.g. a saved 90000 ms shows 01:30.
            mTvTime.setBase(SystemClock.elapsedRealtime() - recordingTime);
            mAnswerOptionAdapter = new AnswerOptionAdapter(mAnswerBean.getOption_type());
            mRlList.setLayoutManager(new LinearLayoutManager(mContext));
            mRlList.setAdapter(mAnswerOptionAdapter);
            mRlList.setNestedScrollingEnabled(false);
            mRlList.setFocusable(false);
            mAnswerOptionAdapter.setList(mAnswerBean.getOption_info());
            mAnswerOptionAdapter.setOnItemClickListener((adapter, view, position) -> {
                AnswerBean.OptionInfoBean item = mAnswerOptionAdapter.getItem(position);
                if (item != null) {
                    // Any tap on an option marks the question answered, which getAnswerAnalysis
                    // requires before sending.
                    mAnswerBean.setState(true);
                    if (mAnswerBean.getOption_type() == 1) {
                        // A singleIndex of -1 means nothing has been chosen yet. Example: with
                        // option 2 selected, tapping option 0 unchecks and refreshes row 2, then
                        // checks and refreshes row 0; tapping the option that is already selected
                        // changes nothing.
                        int singleIndex = mAnswerBean.getSingleIndex();
                        if (singleIndex != position) {
                            mAnswerBean.setSingleIndex(position);
                            if (singleIndex != -1) {
                                mAnswerOptionAdapter.getItem(singleIndex).setCheck(false);
                                mAnswerOptionAdapter.notifyItemChanged(singleIndex);
                            }
                            item.setCheck(true);
                            mAnswerOptionAdapter.notifyItemChanged(position);
                            mAnswerBean.setSingleIndex(position);
                        }
                    } else {
                        // Multiple choice toggles only the tapped option.
                        item.setCheck(!item.isCheck());
                        mAnswerOptionAdapter.notifyItemChanged(position);
                    }
                }
            });
        }
        // answerAnalysis lives on the fragment rather than the view, so when the view is rebuilt
        // the analysis group and results are restored.
        if (answerAnalysis != null) {
            mGroupJx.setVisibility(View.VISIBLE);
            setAnswerAnalysis();
        }
    }

    /**
     * Reloads the time saved on the bean, so a resumed question continues from its running total
     * rather than from zero.
     */
    public void startCounter() {
        Log.e("TAG", "startCounter");
        // mTvTime is null while no view is bound, so calls made then do nothing.
        if (mTvTime != null) {
            recordingTime = mAnswerBean.getTime();
            mTvTime.setBase(SystemClock.elapsedRealtime() - recordingTime);
            // The listener is attached only once; on every tick it stores now minus base, the
            // displayed elapsed milliseconds, back into the bean.
            if (mTvTime.getOnChronometerTickListener() == null) {
                mTvTime.setOnChronometerTickListener(chronometer -> mAnswerBean.setTime(SystemClock.elapsedRealtime() - chronometer.getBase()));
            }
            mTvTime.start();
        }
    }

    /**
     * Stopping freezes the display; the bean keeps the last ticked time, which startCounter
     * resumes from.
     */
    public void pauseCounter() {
        if (mTvTime != null) {
            mTvTime.stop();
        }
    }

    /**
     * Resets the field and the display to zero; the bean's stored time is left unchanged.
     */
    public void stopCounter() {
        recordingTime = 0;
        if (mTvTime != null) {
            mTvTime.setBase(SystemClock.elapsedRealtime());
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("TAG", "onCreate");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("TAG", "onResume");
        // Once the analysis is shown, the counter stays stopped across resumes.
        if (answerAnalysis == null) {
            startCounter();
        }
        // The video player resumes and pauses together with the fragment.
        mVideoView.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("TAG", "onPause");
        pauseCounter();
        mVideoView.goOnPlayOnPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("TAG", "onDestroyView");
        stopCounter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.tv_button)
    public void onClick() {
        // When isLogin is false, skipLogin is called with a prompt instead of fetching the
        // analysis.
        if (isLogin()) {
            getAnswerAnalysis();
        } else {
            skipLogin("请登录后，查看解析！");
        }
    }

    private void getAnswerAnalysis() {
        String id = mAnswerBean.getId();
        List<AnswerBean.OptionInfoBean> option_info = mAnswerBean.getOption_info();
        // An unanswered question gets a toast and no request is sent.
        if (!mAnswerBean.isState()) {
            Toast.makeText(mContext, "请答题后，查看解析！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Checked labels are joined in list order, e.g. options A to D with A and C checked give
        // "AC"; for single choice the result is one label.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < option_info.size(); i++) {
            AnswerBean.OptionInfoBean optionInfoBean = option_info.get(i);
            if (optionInfoBean.isCheck()) {
                spannableStringBuilder.append(optionInfoBean.getLabel());
            }
        }
        Observable<BaseHttpResult<AnswerAnalysisBean>> answerAnalysis = mApi.getAnswerAnalysis(id, spannableStringBuilder.toString());
        mHttpUtil.getNetData(mProvider, answerAnalysis, new LoadDialogObserver<BaseHttpResult<AnswerAnalysisBean>>(true) {
            @Override
            public void onNext(BaseHttpResult<AnswerAnalysisBean> baseHttpResult) {
                // A code of 1 means success and the analysis comes from getList; any other code
                // shows the server message in a toast.
                if (1 == baseHttpResult.getCode()) {
                    AnswerFragment.this.answerAnalysis = baseHttpResult.getList();
                    setAnswerAnalysis();
                    mGroupJx.setVisibility(View.VISIBLE);
                    // The timer stops once the answer is judged, and onResume will not restart it.
                    pauseCounter();
                } else {
                    Toast.makeText(getContext(), "" + baseHttpResult.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setAnswerAnalysis() {
        // The analysis text replaces the question text. mTvIgnore4 shows getAnswer in green when
        // is_right is 1 and in red otherwise.
        mTvContent.setText(answerAnalysis.getQuestions());
        mTvZfda.setText(answerAnalysis.getRoption());
        mTvIgnore4.setText(answerAnalysis.getAnswer());
        mTvDajx.setText(answerAnalysis.getAnalysisd());
        mTvQzzd.setText(String.format("全站作答 ：%s次", answerAnalysis.getCount()));
        // %% emits a literal percent sign, so a percent of 75 renders ending in "75%".
        mTvZql.setText(String.format("全站正确率 ：%s%%", answerAnalysis.getPercent()));
        if (answerAnalysis.getIs_right() == 1) {
            mTvIgnore4.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen));
        } else {
            mTvIgnore4.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
        }
        List<AnswerAnalysisBean.OptionInfoBean> option_info = answerAnalysis.getOption_info();
        // Each option's state is set from two label strings: labels found in answer get 1, labels
        // found in roption get 0, and roption wins when a label is in both; other options keep
        // their state. Single choice compares whole strings and multiple choice compares each
        // character, e.g. answer "AC" and roption "AB" give A 0, B 0, C 1, D unchanged. Both
        // strings must be non-null.
        for (int i = 0; i < option_info.size(); i++) {
            String answer = answerAnalysis.getAnswer();
            String roption = answerAnalysis.getRoption();
            AnswerAnalysisBean.OptionInfoBean o = option_info.get(i);
            if (mAnswerBean.getOption_type() == 1) {
                if (answer.equals(o.getLabel())) {
                    o.setState(1);
                }
                if (roption.equals(o.getLabel())) {
                    o.setState(0);
                }
            } else {
                char[] answers = answer.toCharArray();
                for (int j = 0; j < answers.length; j++) {
                    if (String.valueOf(answers[j]).equals(o.getLabel())) {
                        o.setState(1);
                    }
                }
                char[] roptions = roption.toCharArray();
                for (int j = 0; j < roptions.length; j++) {
                    if (String.valueOf(roptions[j]).equals(o.getLabel())) {
                        o.setState(0);
                    }
                }
            }
        }

        // The analysis adapter replaces the option adapter and has no item click listener set
        // here, so options can no longer be changed.
        AnswerAnalysisOptionAdapter answerAnalysisOptionAdapter = new AnswerAnalysisOptionAdapter(mAnswerBean.getOption_type());
        mRlList.setAdapter(answerAnalysisOptionAdapter);
        answerAnalysisOptionAdapter.setList(option_info);



        String video_analysisd = answerAnalysis.getVideo_analysisd();
        // A null or empty video link hides the whole video block; otherwise the player is prepared
        // with the JZMediaExo engine.
        if (TextUtils.isEmpty(video_analysisd)) {
            mLlVideo.setVisibility(View.GONE);
        } else {
            mVideoView.setUp(video_analysisd, "", 0,
                    new JZMediaExo(mVideoView));
        }
    }
}
