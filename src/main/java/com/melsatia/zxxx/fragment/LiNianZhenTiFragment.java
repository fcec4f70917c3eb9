/*
 * Shows a grouped list of practice categories with their child entries, fetched in one request
 * with no paging. initData sets up the adapter, the empty view and the refresh callback. The first
 * fetch only begins when initLazyData calls autoRefresh, which triggers the refresh listener and
 * so getNetData. getNetData flattens the response into the adapter's node list and tags each child
 * with its place in its group. Errors are written into the empty view's text.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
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

public class LiNianZhenTiFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private OnlinePracticeAdapter mLiNianZhenTiAdapter;
    private TextView mTvEmpty;

    @Override
    protected void initData() {
        // The arguments are 10 dp converted to pixels for this screen and the string "1", both
        // passed through as given.
        mLiNianZhenTiAdapter = new OnlinePracticeAdapter(DensityUtils.dpToPx(mContext, 10),"1");
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mLiNianZhenTiAdapter);
        closeDefaultAnimator2(mRvList);

        View emptyView = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = emptyView.findViewById(R.id.tv_empty);
        mLiNianZhenTiAdapter.setEmptyView(emptyView);

        mRefreshLayout.setOnRefreshListener(refreshLayout -> getNetData());
        // Only pull-to-refresh is used, since the whole list arrives in one response.
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void getNetData() {
        Observable<BaseHttpResult<OnlinePracticeListBean>> observable = mApi.getOnlinePracticeList(getUserId(), getProjectId(), "2", "1", "1");
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<OnlinePracticeListBean>>() {
            @Override
            public void onNext(BaseHttpResult<OnlinePracticeListBean> baseHttpResult) {
                // Only top-level categories go into dataList; their children reach the adapter
                // through setBaseNodes.
                List<BaseNode> dataList = new ArrayList<>();
                List<OnlinePracticeBean> list = baseHttpResult.getList().getClassify();
                for (int i = 0; i < list.size(); i++) {
                    OnlinePracticeBean onlinePracticeBean = list.get(i);
                    dataList.add(onlinePracticeBean);

                    List<OnlinePracticeChildBean> children = onlinePracticeBean.getChildren();
                    // The new list holds the same child objects, so the itemPos values set in the
                    // loop below still show through it.
                    list.get(i).setBaseNodes(new ArrayList<>(children));

                    // item position: 3 = only child, 0 = first, 2 = last, 1 = middle
                    for (int i1 = 0; i1 < children.size(); i1++) {
                        OnlinePracticeChildBean childBean = children.get(i1);
                        // With three children the loop sets 0, 1, 2; with two it sets 0 and 2; a
                        // single child is caught by this size check and gets 3.
                        if (children.size() == 1) {
                            childBean.setItemPos(3);
                        } else {
                            if (i1 == 0) {
                                childBean.setItemPos(0);
                            } else if (i1 == children.size() - 1) {
                                childBean.setItemPos(2);
                            } else {
                                childBean.setItemPos(1);
                            }
                        }
                    }
                }
                mLiNianZhenTiAdapter.setList(dataList);
                mRefreshLayout.finishRefresh();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The empty view then shows the error message in place of its default text.
                mTvEmpty.setText(e.getMessage());
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initLazyData() {
        super.initLazyData();
        // The fetch is started here rather than in initData, so no request is made until the
        // lazy-load hook runs.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_li_nian_zhen_ti;
    }
}
