/*
 * Shows the user's collected exercises, grouped by category, in one unpaged list that reloads each
 * time the fragment resumes. onResume calls autoRefresh, which fires the refresh listener and so
 * getNetData. Each classify group in the response becomes a parent node holding its children.
 * Every child is tagged with its position inside the group, and then the whole list is replaced.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.adapter.MyXiTiCollectionAdapter;
import com.melsatia.zxxx.bean.OnlinePracticeBean;
import com.melsatia.zxxx.bean.OnlinePracticeChildBean;
import com.melsatia.zxxx.bean.OnlinePracticeListBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MyXiTiCollectionFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private MyXiTiCollectionAdapter myXiTiCollectionAdapter;
    private TextView mTvEmpty;

    @Override
    protected void initData() {
        myXiTiCollectionAdapter = new MyXiTiCollectionAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(myXiTiCollectionAdapter);

        View emptyView = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = emptyView.findViewById(R.id.tv_empty);
        myXiTiCollectionAdapter.setEmptyView(emptyView);
        // Load-more is turned off because getNetData has no page argument and always fetches the
        // whole collection.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getNetData());
    }

    private void getNetData() {
        // The constant arguments are passed as given, with no page, so every call returns the same
        // full set.
        Observable<BaseHttpResult<OnlinePracticeListBean>> observable = mApi.getFavoritesAnswerList(getUserId(), getProjectId(), "0", "1", "1");
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<OnlinePracticeListBean>>() {
            @Override
            public void onNext(BaseHttpResult<OnlinePracticeListBean> baseHttpResult) {
                OnlinePracticeListBean listBean = baseHttpResult.getList();
                // A null body only stops the spinner and keeps whatever list is already shown.
                if (listBean == null) {
                    mRefreshLayout.finishRefresh();
                    return;
                }
                List<OnlinePracticeBean> classify = listBean.getClassify();
                for (int i = 0; i < classify.size(); i++) {
                    OnlinePracticeBean bean = classify.get(i);
                    List<OnlinePracticeChildBean> children = classify.get(i).getChildren();
                    // The node list is a new ArrayList, but it holds the same child objects, so
                    // the setItemPos calls below are visible through it.
                    bean.setBaseNodes(new ArrayList<>(children));
                    // Item position in its group: 3 only child, 0 first, 2 last, 1 middle
                    for (int j = 0; j < children.size(); j++) {
                        OnlinePracticeChildBean bean2 = children.get(j);
                        // The size check comes first, so a lone child gets 3 rather than 0. Three
                        // children get 0, 1 and 2.
                        if (children.size() == 1) {
                            bean2.setItemPos(3);
                        } else if (j == 0) {
                            bean2.setItemPos(0);
                        } else if (j == children.size() - 1) {
                            bean2.setItemPos(2);
                        } else {
                            bean2.setItemPos(1);
                        }
                    }
                }
                // Replaces the whole list because each load returns the full collection.
                myXiTiCollectionAdapter.setList(classify);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the text is changed. The adapter shows the empty view only while its list
                // is empty.
                mTvEmpty.setText(e.getMessage());
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen reloads the collection.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initLazyData() {
        super.initLazyData();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_my_xi_ti;
    }

}
