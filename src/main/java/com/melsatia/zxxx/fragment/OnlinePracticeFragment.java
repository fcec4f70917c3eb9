/*
 * Lists practice categories as expandable nodes under a header that offers a way to resume a saved
 * answer session. Data arrives only through pull-to-refresh, which initLazyData triggers
 * automatically. getNetData turns the response into parent nodes with their children attached, and
 * tags each child with its position in its group. The header's resume button and onResume both
 * read the MMKV key built from "answerRecord" plus the project id: onResume shows the button only
 * when that key exists, and the button passes its value to AnswerActivity and then deletes it.
 */
package com.melsatia.zxxx.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.answer.AnswerActivity;
import com.melsatia.zxxx.adapter.OnlinePracticeAdapter;
import com.melsatia.zxxx.bean.OnlinePracticeBean;
import com.melsatia.zxxx.bean.OnlinePracticeChildBean;
import com.melsatia.zxxx.bean.OnlinePracticeListBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;
import com.oblato.utillibrary.DensityUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class OnlinePracticeFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private OnlinePracticeAdapter mOnlinePracticeAdapter;
    private TextView mTvEmpty, tvContinue;
    private View viewIgnore6;

    @Override
    protected void initData() {
        mOnlinePracticeAdapter = new OnlinePracticeAdapter(DensityUtils.dpToPx(mContext, 10), "1");
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mOnlinePracticeAdapter);
        closeDefaultAnimator2(mRvList);
        View headView = getLayoutInflater().inflate(R.layout.layout_online_head, mRvList, false);
        mOnlinePracticeAdapter.addHeaderView(headView);
        // The header's views are looked up once and stored in fields, which onResume later shows
        // or hides.
        initHeadView(headView);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = emptyView.findViewById(R.id.tv_empty);
        mOnlinePracticeAdapter.setEmptyView(emptyView);
        // Load-more is disabled, so only a refresh fetches data, and every response replaces the
        // whole list.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getNetData());
    }

    private void initHeadView(View headView) {
        viewIgnore6 = headView.findViewById(R.id.view_ignore6);
        tvContinue = headView.findViewById(R.id.tv_continue);
        tvContinue.setOnClickListener(v -> {
            MMKV mmkv = MMKV.defaultMMKV();
            // Reads with an empty-string default, so a missing record still starts AnswerActivity,
            // with empty data.
            String data = mmkv.getString("answerRecord" + getProjectId(), "");
            Intent intent = new Intent(mContext, AnswerActivity.class);
            intent.putExtra("data", data);
            startActivity(intent);

            //删除原有缓存
            mmkv.remove("answerRecord" + getProjectId());
        });

        Drawable d1 = getResources().getDrawable(R.mipmap.ic_thlx_continue);
        // setCompoundDrawables draws a drawable only when it has explicit bounds, so the icon is
        // sized here to a dimen_13 square.
        d1.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.dimen_13), getResources().getDimensionPixelOffset(R.dimen.dimen_13));
        tvContinue.setCompoundDrawables(d1, null, null, null);
    }

    private void getNetData() {
        Observable<BaseHttpResult<OnlinePracticeListBean>> observable = mApi.getOnlinePracticeList(getUserId(), getProjectId(), "2", "1", "0");
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<OnlinePracticeListBean>>() {
            @Override
            public void onNext(BaseHttpResult<OnlinePracticeListBean> onlinePracticeListBeanBaseHttpResult) {
                List<BaseNode> list = new ArrayList<>();
                // Only the top-level category beans go into the adapter's list. Each one's
                // children are copied into its own node list, for the adapter to show under it.
                List<OnlinePracticeBean> classify = onlinePracticeListBeanBaseHttpResult.getList().getClassify();
                for (int i = 0; i < classify.size(); i++) {
                    OnlinePracticeBean onlinePracticeBean = classify.get(i);
                    list.add(onlinePracticeBean);
                    List<OnlinePracticeChildBean> children = onlinePracticeBean.getChildren();
                    classify.get(i).setBaseNodes(new ArrayList<>(children));
                    for (int j = 0; j < children.size(); j++) {
                        OnlinePracticeChildBean childBean = children.get(j);
                        // Position tags: a lone child gets 3; otherwise the first gets 0, the last
                        // gets 2 and any in between get 1. Example: three children get 0, 1, 2,
                        // and two children get 0, 2.
                        if (children.size() == 1) {
                            childBean.setItemPos(3);
                        } else if (j == 0) {
                            childBean.setItemPos(0);
                        } else if (j == children.size() - 1) {
                            childBean.setItemPos(2);
                        } else {
                            childBean.setItemPos(1);
                        }
                    }
                }
                mOnlinePracticeAdapter.setList(list);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mTvEmpty.setText(e.getMessage());
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MMKV mmkv = MMKV.defaultMMKV();
        // A null default tells a missing key apart from a stored empty string, so the resume
        // controls appear whenever the key exists, even if its value is empty. This relies on
        // initHeadView having already set viewIgnore6 and tvContinue.
        String data = mmkv.getString("answerRecord" + getProjectId(), null);
        if (data != null) {
            viewIgnore6.setVisibility(View.VISIBLE);
            tvContinue.setVisibility(View.VISIBLE);
        } else {
            viewIgnore6.setVisibility(View.GONE);
            tvContinue.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initLazyData() {
        super.initLazyData();
        mRefreshLayout.autoRefresh();
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_online_practice;
    }
}
