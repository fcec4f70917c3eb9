/*
 * Builds the answer card for the quiz in its host AnswerActivity. It reads each fragment's "data"
 * argument, counts the questions answered, shows the answered and unanswered counts, and fills a
 * five-column grid with one card per question. The counts are rebuilt in initData and again on
 * every resume, so they track answers given on other pages. The two buttons go back to the first
 * page or end the quiz through the activity. The host must be an AnswerActivity, because mContext
 * is cast to it.
 */
package com.melsatia.zxxx.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.answer.AnswerActivity;
import com.melsatia.zxxx.adapter.AnswerCardAdapter;
import com.melsatia.zxxx.bean.AnswerBean;
import com.melsatia.zxxx.bean.AnswerCardBean;

import java.util.ArrayList;
import java.util.List;

public class AnswerCardFragment extends BaseFragment {

    @BindView(R.id.tv_yd)
    TextView mTvYd;
    @BindView(R.id.tv_wd)
    TextView mTvWd;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private AnswerCardAdapter mAnswerCardAdapter;

    /**
     * Rebuilt on every count; it stays null while the activity has no fragment list, so the
     * adapter is not updated.
     */
    private List<AnswerCardBean> cardList;

    @Override
    public int setContentView() {
        return R.layout.fragment_answer_card;
    }

    @Override
    protected void initData() {
        mAnswerCardAdapter = new AnswerCardAdapter();
        mRvList.setLayoutManager(new GridLayoutManager(mContext, 5));
        mRvList.setAdapter(mAnswerCardAdapter);
        getAnswerNumber();
    }

    @Override
    public void onResume() {
        super.onResume();
        getAnswerNumber();
    }

    private void getAnswerNumber() {
        // Throws ClassCastException if the fragment is hosted by anything other than
        // AnswerActivity.
        AnswerActivity answerActivity = (AnswerActivity) mContext;
        List<BaseFragment> fragmentList = answerActivity.getFragments();
        if (fragmentList != null) {
            cardList = new ArrayList<>();
            int size = fragmentList.size();
            int yd = 0;
            for (int i = 0; i < size; i++) {
                BaseFragment item = fragmentList.get(i);
                Bundle bundle = item.getArguments();
                // Fragments without arguments get no card and are not counted as answered, but
                // they still count in size.
                if (bundle != null) {
                    AnswerBean bean = bundle.getParcelable("data");
                    cardList.add(new AnswerCardBean(bean.isState()));
                    if (bean.isState()) {
                        ++yd;
                    }
                }
            }
            mTvYd.setText(String.format("已答：%s", yd));
            // Unanswered is size minus one minus answered: with 11 fragments and 4 answered, it
            // shows 6.
            mTvWd.setText(String.format("未答：%s", (size - 1 - yd)));
            mTvTitle.setText(answerActivity.getViewTitle());
        }
        if (cardList != null) {
            mAnswerCardAdapter.setList(cardList);
        }
    }


    @OnClick({R.id.tv_jxdt, R.id.tv_jj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_jxdt:
                AnswerActivity answerActivity = (AnswerActivity) mContext;
                // Jumps the activity's pager back to the first page.
                answerActivity.setCurrentItem(0);
                break;
            case R.id.tv_jj:
                AnswerActivity answerActivity1 = (AnswerActivity) mContext;
                answerActivity1.answerOver();
                break;
            default:
                break;
        }
    }
}
