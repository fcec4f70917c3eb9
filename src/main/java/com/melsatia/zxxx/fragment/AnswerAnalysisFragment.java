/*
 * Shows the analysis of one answered question, read from arguments: JSON under "data", plus
 * "current" and "total" for the position header. initData fills the question, the correct answer
 * and the user's answer, the explanation and site-wide stats, then marks each option as chosen or
 * correct for the option adapter. The explanation group becomes visible when the button is tapped.
 * An optional video is set up only when a URL exists; it is paused in onPause and reset in
 * onDestroy. setAnswerAnalysisBean writes the bean back into the arguments, so a later initData
 * reads the new one.
 */
package com.melsatia.zxxx.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.google.gson.Gson;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.adapter.AnswerAnalysisOptionAdapter;
import com.melsatia.zxxx.bean.AnswerAnalysisBean;
import com.melsatia.zxxx.utils.JZMediaExo;

import java.util.List;

public class AnswerAnalysisFragment extends BaseFragment {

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
    @BindView(R.id.rv_list)
    RecyclerView mRlList;
    @BindView(R.id.tv_ignore_2)
    TextView mTvIgnore2;
    @BindView(R.id.tv_ignore_3)
    TextView mTvIgnore3;
    @BindView(R.id.tv_zfda)
    TextView mTvZfda;
    @BindView(R.id.tv_ignore_4)
    TextView mTvIgnore4;
    @BindView(R.id.tv_ignore_5)
    TextView mTvIgnore5;
    @BindView(R.id.video_view)
    JzvdStd mVideoView;
    @BindView(R.id.tv_ignore_7)
    TextView mTvIgnore7;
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
    @BindView(R.id.ll_video)
    LinearLayout mLlVideo;

    /**
     * Non-null only when a video URL was set up; onPause checks it to know whether there is a
     * player to pause.
     */
    private JZMediaExo jzMediaExo;

    private AnswerAnalysisBean mAnswerAnalysisBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("TAG", "onCreate");
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_analysis_answer;
    }

    @Override
    protected void initData() {
        mRlList.setLayoutManager(new LinearLayoutManager(mContext));
        mRlList.setNestedScrollingEnabled(false);
        mRlList.setFocusable(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String data = bundle.getString("data");
            // The bean is parsed from arguments each time initData runs, so it reflects the latest
            // setAnswerAnalysisBean call.
            mAnswerAnalysisBean = new Gson().fromJson(data, AnswerAnalysisBean.class);
            int current = bundle.getInt("current");
            int total = bundle.getInt("total");
            // With current 3 and total 10, the header reads "3" followed by "/10".
            mTvTopNumber.setText(current + "");
            mTvIgnore1.setText(String.format("/%s", total));
            // Option type 1 gets the single-choice title, and any other value the multiple-choice
            // title.
            mTvTop.setText(mAnswerAnalysisBean.getOption_type() == 1 ? "单项选择题" : "多项选择题");
            mTvContent.setText(mAnswerAnalysisBean.getQuestions());
            mTvZfda.setText(mAnswerAnalysisBean.getRoption());
            mTvIgnore4.setText(mAnswerAnalysisBean.getAnswer());
            mTvDajx.setText(mAnswerAnalysisBean.getAnalysisd());
            mTvQzzd.setText(String.format("全站作答 ：%s次", mAnswerAnalysisBean.getCount()));
            mTvZql.setText(String.format("全站正确率 ：%s", mAnswerAnalysisBean.getPercent()));
            // The user's answer is green when is_right is 1 and red otherwise.
            if (mAnswerAnalysisBean.getIs_right() == 1) {
                mTvIgnore4.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen));
            } else {
                mTvIgnore4.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
            }
            // Each option is set to state 1 if the user picked it and 0 if it is correct. The
            // correct check runs second, so an option that is both picked and correct ends as 0.
            List<AnswerAnalysisBean.OptionInfoBean> optionInfoBeanList = mAnswerAnalysisBean.getOption_info();
            for (int i = 0; i < optionInfoBeanList.size(); i++) {
                String answer = mAnswerAnalysisBean.getAnswer();
                String roption = mAnswerAnalysisBean.getRoption();
                AnswerAnalysisBean.OptionInfoBean optionInfoBean = optionInfoBeanList.get(i);
                if (mAnswerAnalysisBean.getOption_type() == 1) {          // 单选
                    if (answer.equals(optionInfoBean.getLabel())) {                     // 你的答案
                        optionInfoBean.setState(1);
                    }
                    if (roption.equals(optionInfoBean.getLabel())) {                      // 正确答案
                        optionInfoBean.setState(0);
                    }
                } else {                                              // 多选
                    // Multiple-choice answers are compared one character at a time: for answer
                    // "AC", the option labelled "C" gets state 1, and a label longer than one
                    // character can never match.
                    char[] as = answer.toCharArray();        // 你的答案
                    for (int item = 0; item < as.length; item++) {
                        if (String.valueOf(as[item]).equals(optionInfoBean.getLabel())) {
                            optionInfoBean.setState(1);
                        }
                    }
                    char[] ns = roption.toCharArray();        // 正确答案
                    for (int item2 = 0; item2 < ns.length; item2++) {
                        if (String.valueOf(ns[item2]).equals(optionInfoBean.getLabel())) {
                            optionInfoBean.setState(0);
                        }
                    }
                }
            }
            // The adapter is built after the states are set, so setList hands it the already
            // marked option beans.
            AnswerAnalysisOptionAdapter mAnswerAnalysisOptionAdapter = new AnswerAnalysisOptionAdapter(mAnswerAnalysisBean.getOption_type());
            mRlList.setAdapter(mAnswerAnalysisOptionAdapter);
            mAnswerAnalysisOptionAdapter.setList(optionInfoBeanList);
            String url = mAnswerAnalysisBean.getVideo_analysisd();
            // A null or empty URL hides the whole video row, and the player is not set up.
            if (TextUtils.isEmpty(url)) {
                mLlVideo.setVisibility(View.GONE);
            } else {
                jzMediaExo = new JZMediaExo(mVideoView);
                // The video is set up with an empty title, screen mode 0, and the ExoPlayer-based
                // media engine.
                mVideoView.setUp(url, "", 0, jzMediaExo);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("TAG", "onPause");
        // Pauses only when a video was set up.
        if (jzMediaExo != null) {
            mVideoView.goOnPlayOnPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("TAG", "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the bindings have already been cleared.
        if (mVideoView != null) {
            mVideoView.resetAllVideos();
        }
    }


    /**
     * Tapping the button reveals the explanation group.
     */
    @OnClick(R.id.tv_button)
    public void onClick() {
        mGroupJx.setVisibility(View.VISIBLE);
    }

    public AnswerAnalysisBean getAnswerAnalysisBean() {
        return mAnswerAnalysisBean;
    }

    /**
     * Besides the field, this rewrites the "data" JSON in the existing arguments so that a rebuilt
     * view shows this bean; with no arguments, only the field changes.
     */
    public void setAnswerAnalysisBean(AnswerAnalysisBean mAnswerAnalysisBean) {
        this.mAnswerAnalysisBean = mAnswerAnalysisBean;
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putString("data", new Gson().toJson(mAnswerAnalysisBean));
        }
    }

}
