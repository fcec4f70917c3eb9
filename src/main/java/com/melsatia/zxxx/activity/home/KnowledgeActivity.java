/*
 * Lists knowledge items in pages of 20 fetched through mApi.getKnowledgeList. Pull-to-refresh
 * starts again at page 1, and load-more asks for the next page. Both listeners and getNewData
 * share the page counter: a refresh resets it before fetching, and each successful onNext advances
 * it after the data is shown. Tapping an item opens KnowledgeDetailActivity with the item's id, or
 * sends a logged-out user to login first. The search icon opens KnowledgeSearchActivity.
 */
package com.melsatia.zxxx.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.KnowledgeAdapter;
import com.melsatia.zxxx.bean.KnowledgeBean;
import com.melsatia.zxxx.utils.HotNewsDecoration;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;
import com.oblato.utillibrary.DensityUtils;

import io.reactivex.Observable;

import java.util.List;

public class KnowledgeActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private KnowledgeAdapter mKnowledgeAdapter;

    //页数
    private int page = 1;
    private TextView mTvEmpty;

    @Override
    public void initView() {
        setContentView(R.layout.activity_knowledge);
    }

    @Override
    public void initData() {
        setTitle("知识点");

        mKnowledgeAdapter = new KnowledgeAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvList.setAdapter(mKnowledgeAdapter);
        // The divider height is 1 dp converted to pixels for the device's density.
        mRvList.addItemDecoration(new HotNewsDecoration(DensityUtils.dpToPx(mActivity, 1)));

        mKnowledgeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A user who is not logged in is sent to login and the detail screen is not started.
            if (!isLogin()) {
                skipLogin("请登录后");
                return;
            }
            KnowledgeBean knowledgeBean = mKnowledgeAdapter.getItem(position);
            if (knowledgeBean != null) {
                Intent intent = new Intent(mActivity, KnowledgeDetailActivity.class);
                // The id is concatenated into a String because the detail screen reads the "id"
                // extra with getStringExtra.
                intent.putExtra("id", knowledgeBean.getId() + "");
                startActivity(intent);
            }
        });
        // The view is inflated against the refresh layout without attaching it, so the adapter
        // decides where it appears. mTvEmpty is kept so that onError can show the error text
        // there.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = emptyView.findViewById(R.id.tv_empty);
        mKnowledgeAdapter.setEmptyView(emptyView);
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNewData();
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNewData());
        // autoRefresh fires the refresh listener above, so the first page loads as soon as the
        // screen opens.
        mRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.iv_search)
    public void onClick() {
        showActivity(KnowledgeSearchActivity.class);
    }

    private void getNewData() {
        // The arguments are the project id, the current page, a page size of 20 and two fixed
        // values that are passed as they stand.
        Observable<BaseHttpResult<List<KnowledgeBean>>> knowledgeList = mApi.getKnowledgeList(getProjectId(), page, 20, 2, 1);
        mHttpUtil.getNetData(mProvider, knowledgeList, new LoadDialogObserver<BaseHttpResult<List<KnowledgeBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<KnowledgeBean>> result) {
                List<KnowledgeBean> list = result.getList();
                //没有更多数据
                mRefreshLayout.setNoMoreData(list.isEmpty());
                // Page 1 replaces the whole list; every later page is appended to it.
                if (page == 1) {
                    // 刷新完成
                    mKnowledgeAdapter.setList(list);
                    mRefreshLayout.finishRefresh();
                } else {
                    if (!list.isEmpty()) {
                        mKnowledgeAdapter.addData(list);
                    } else {
                        Toast.makeText(mActivity, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                    // 加载更多完成
                    mRefreshLayout.finishLoadMore();
                }
                // For example, after the first refresh page becomes 2, so the next load-more asks
                // for page 2. An empty page still advances the counter.
                ++page;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error text is only visible while the list is empty. Calling both finish
                // methods stops whichever indicator, refresh or load-more, started the request.
                mTvEmpty.setText(e.getMessage());
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });

    }
}
