/*
 * Shows an analysis of answered questions, one page per question, in a ViewPager. The question
 * list comes from the API using ids passed in the intent. Each item becomes an
 * AnswerAnalysisFragment, and its right, wrong or blank status is recorded for the answer card.
 * The bottom bar shows the favourite state of the current page and can toggle it through the API.
 * The answer card opens in AnswerAnalysisCardActivity and returns a page index, which this
 * activity then jumps to.
 */
package com.melsatia.zxxx.activity.answer;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.FragmentListAdapter2;
import com.melsatia.zxxx.bean.AnswerAnalysisBean;
import com.melsatia.zxxx.fragment.AnswerAnalysisFragment;
import com.melsatia.zxxx.fragment.BaseFragment;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class AnswerAnalysisActivity extends BaseActivity {

  @BindView(R.id.progress) ProgressBar mProgress;
  @BindView(R.id.view_pager) ViewPager mViewPager;
  @BindView(R.id.iv_sc) ImageView mIvSc;
  @BindView(R.id.tv_ignore_1) TextView mTvIgnore1;
  @BindView(R.id.tv_dkt) TextView mTvDkt;

  /**
   * Filled in API order, so an index here equals a ViewPager position; every entry is an
   * AnswerAnalysisFragment.
   */
  private List<BaseFragment> fragments;
  /**
   * One entry per question: "1" for right, "" for unanswered and "0" for wrong. Stays null until
   * the list loads successfully.
   */
  private ArrayList<String> answerCard;

  @Override
  public void initView() {
    setContentView(R.layout.activity_answer_analysis);
  }

  @Override
  public void initData() {
    setTitle("习题解析");

    fragments = new ArrayList<>();

    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Progress is 1-based: selecting position 0 shows 1 of max.
        mProgress.setProgress(position + 1);

        AnswerAnalysisFragment fragment = (AnswerAnalysisFragment) fragments.get(position);
        AnswerAnalysisBean answerAnalysisBean = fragment.getAnswerAnalysisBean();
        // A fragment with no bean yet leaves the icon and label from the previous page unchanged.
        if (answerAnalysisBean != null) {
          if (answerAnalysisBean.getFavorites() == 0) {
            mIvSc.setImageResource(R.mipmap.ic_answer_sc);
            mTvIgnore1.setText("收藏");
          } else {
            mIvSc.setImageResource(R.mipmap.ic_answer_ysc);
            mTvIgnore1.setText("已收藏");
          }
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    // The intent extras are forwarded to the request as-is; any that are missing are sent as null.
    String type = getIntent().getStringExtra("type");
    String is_right = getIntent().getStringExtra("is_right");
    String group_id = getIntent().getStringExtra("group_id");
    String fid = getIntent().getStringExtra("fid");

    Observable<BaseHttpResult<List<AnswerAnalysisBean>>> observable = mApi.getAnswerAnalysisList(getUserId_2(),
            getProjectId(),
            group_id,
            type,
            is_right,
            fid);
    mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<AnswerAnalysisBean>>>(true) {
      @Override
      public void onNext(BaseHttpResult<List<AnswerAnalysisBean>> t) {
        // Only code 1 builds pages; any other code leaves the pager empty and answerCard null.
        if (t.getCode() == 1) {
          List<AnswerAnalysisBean> list = t.getList();

          answerCard = new ArrayList<>();
          for (int i = 0; i < list.size(); i++) {
            AnswerAnalysisBean bean = list.get(i);
            // Each bean travels to its fragment as JSON along with a 1-based index and the total,
            // e.g. the third of 10 gets current 3, total 10.
            String s = new Gson().toJson(bean);
            Bundle bundle = new Bundle();
            bundle.putString("data", s);
            bundle.putInt("current", i + 1);
            bundle.putInt("total", list.size());
            AnswerAnalysisFragment answerAnalysisFragment = new AnswerAnalysisFragment();
            answerAnalysisFragment.setArguments(bundle);
            fragments.add(answerAnalysisFragment);

            // The first page's favourite state is set here because setting the adapter does not
            // call onPageSelected for the initial page.
            if (i == 0) {
              if (bean.getFavorites() == 0) {
                mIvSc.setImageResource(R.mipmap.ic_answer_sc);
                mTvIgnore1.setText("收藏");
              } else {
                mIvSc.setImageResource(R.mipmap.ic_answer_ysc);
                mTvIgnore1.setText("已收藏");
              }
            }

            // 答题卡数据
            if (bean.getIs_right() == 1) {
              answerCard.add("1");
            } else if (TextUtils.isEmpty(bean.getAnswer())) {
              answerCard.add("");
            } else {
              answerCard.add("0");
            }
          }

          FragmentListAdapter2 adapter = new FragmentListAdapter2(getSupportFragmentManager(), fragments);
          mViewPager.setAdapter(adapter);
          // With 10 questions the bar runs from 1 to 10, starting at 1 for the first page.
          mProgress.setMax(fragments.size());
          mProgress.setProgress(1);
        }
      }
    });

    // 答题卡
    Drawable dktDrawable = getResources().getDrawable(R.mipmap.ic_answer_dtk);
    // setCompoundDrawables draws nothing without bounds, so the icon is sized here to a square of
    // dimen_21 on each side.
    dktDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.dimen_21), getResources().getDimensionPixelOffset(R.dimen.dimen_21));
    mTvDkt.setCompoundDrawables(null, dktDrawable, null, null);
  }

  @OnClick({R.id.iv_sc, R.id.tv_ignore_1, R.id.tv_dkt, R.id.view_bottom})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_sc:
      case R.id.tv_ignore_1:
        favoritesAnswer();
        break;
      case R.id.tv_dkt:
        // Tapping before the list has loaded does nothing, since answerCard is still null.
        if (answerCard != null) {
          Intent intent = new Intent(mActivity, AnswerAnalysisCardActivity.class);
          intent.putExtra("title", "");
          intent.putStringArrayListExtra("data", answerCard);
          // Request code 1024 is matched in onActivityResult to take the chosen page.
          startActivityForResult(intent, 1024);
        }
        break;
    }
  }

  private void favoritesAnswer() {
    // Prevents indexing into an empty list when a tap comes before the data loads or after a
    // failed load.
    if (fragments.isEmpty()) {
      return;
    }
    AnswerAnalysisFragment answerAnalysisFragment = (AnswerAnalysisFragment) fragments.get(mViewPager.getCurrentItem());
    AnswerAnalysisBean answerAnalysisBean = answerAnalysisFragment.getAnswerAnalysisBean();
    if (answerAnalysisBean != null) {
      // Ids are sent as strings by concatenation with an empty string.
      Observable<BaseHttpResult> observable = mApi.getFavoritesAnswer(getUserId_2(),
              answerAnalysisBean.getId() + "",
              answerAnalysisBean.getFid() + "");
      mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
        @Override
        public void onNext(BaseHttpResult t) {
          if (t.getCode() == 1) {
            // The local flag flips only after the server reports code 1: 0 becomes 1, and any
            // non-zero value becomes 0.
            if (answerAnalysisBean.getFavorites() == 0) {
              mIvSc.setImageResource(R.mipmap.ic_answer_ysc);
              mTvIgnore1.setText("已收藏");
              answerAnalysisBean.setFavorites(1);
            } else {
              mIvSc.setImageResource(R.mipmap.ic_answer_sc);
              mTvIgnore1.setText("收藏");
              answerAnalysisBean.setFavorites(0);
            }
            // Writes the bean back so the fragment and later onPageSelected calls see the new
            // state.
            answerAnalysisFragment.setAnswerAnalysisBean(answerAnalysisBean);
          }
        }
      });
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 99999 is the result AnswerAnalysisCardActivity sets with a "page" extra; a missing extra
    // jumps to page 0.
    if (requestCode == 1024 && resultCode == 99999) {
      // 答题卡
      int page = data.getIntExtra("page", 0);
      mViewPager.setCurrentItem(page);
    }
  }
}
