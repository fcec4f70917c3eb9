/*
 * Shows a paged list of knowledge entries from the server in a pull-to-refresh list, and opens
 * KnowledgeDetailActivity for a tapped entry. initData wires up the adapter, the empty view and
 * the refresh and load-more listeners. initLazyData starts an automatic refresh, which resets page
 * to 1 and calls getNewData. getNewData replaces the list on page 1 and appends on later pages;
 * the shared page field advances only after a successful response.
 */
package com.melsatia.zxxx.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.home.KnowledgeDetailActivity;
import com.melsatia.zxxx.adapter.NounAdapter;
import com.melsatia.zxxx.bean.KnowledgeBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NounFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private NounAdapter mNounAdapter;
    private TextView mTvEmpty;

    /**
     * Next page to request. It is reset to 1 on refresh and incremented after each successful
     * response, so a failed request retries the same page.
     */
    private int page = 1;

    @Override
    protected void initData() {
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mNounAdapter = new NounAdapter();
        mRvList.setAdapter(mNounAdapter);
        mNounAdapter.setOnItemClickListener((adapter, view, position) -> {
            KnowledgeBean knowledgeBean = mNounAdapter.getItem(position);
            if (knowledgeBean != null) {
                String projectName = MMKV.defaultMMKV().getString("projectName", "");
                Map<String, String> map = new HashMap<>();
                map.put("project", projectName);
                map.put("title", knowledgeBean.getTitle());

                Intent intent = new Intent(mContext, KnowledgeDetailActivity.class);
                // The id is sent as a String by appending it to an empty string, alongside a fixed
                // title for the detail screen.
                intent.putExtra("id", knowledgeBean.getId() + "");
                intent.putExtra("title", "名词解释详情");
                startActivity(intent);
            }
        });
        // The empty view is inflated once and kept through mTvEmpty, so a failed request can write
        // its error message into it.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = emptyView.findViewById(R.id.tv_empty);
        mNounAdapter.setEmptyView(emptyView);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNewData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNewData());
    }

    private void getNewData() {
        Observable<BaseHttpResult<List<KnowledgeBean>>> observable = mApi.getKnowledgeList(getProjectId(), page, 20, 2, 2);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<KnowledgeBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<KnowledgeBean>> stringBaseHttpResult) {
                List<KnowledgeBean> list = stringBaseHttpResult.getList();
                // An empty page marks the footer as having no more data, which stops further
                // load-more; a non-empty page clears that mark again.
                mRefreshLayout.setNoMoreData(list.isEmpty());
                // Example: after a refresh page is 1, so the list is replaced and page becomes 2;
                // the next load-more asks for page 2, appends it, and page becomes 3. An empty
                // later page shows a toast but still increments page.
                if (page == 1) {
                    mNounAdapter.setList(list);
                    mRefreshLayout.finishRefresh();
                } else {
                    if (!list.isEmpty()) {
                        mNounAdapter.addData(list);
                    } else {
                        Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                    mRefreshLayout.finishLoadMore();
                }
                page++;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both finish calls run because the failure may belong to either a refresh or a
                // load-more.
                mTvEmpty.setText(e.getMessage());
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initLazyData() {
        super.initLazyData();
        mRefreshLayout.autoRefresh();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_noun;
    }
}
