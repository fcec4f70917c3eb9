/*
 * Shows paged knowledge search results for the query passed in the "search_title" extra, and opens
 * KnowledgeDetailActivity with the tapped item's id. Pull-to-refresh resets page to 1, while
 * load-more reuses the current page. Both go through getNewData, whose success branch replaces the
 * list on page 1 or appends to it otherwise, then advances page. The empty view is shown when page
 * 1 comes back empty or the response code is not 1.
 */
package com.melsatia.zxxx.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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

public class KnowledgeSearchResultActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    private KnowledgeAdapter mKnowledgeAdapter;
    private View viewEmpty;
    private TextView mTvEmpty;
    private String search_title;
    /**
     * Next page to request; it is set back to 1 on refresh and advanced after each response with
     * code 1.
     */
    private int page = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_knowledge_search_result);
    }

    @Override
    public void initData() {
        setTitle("搜索结果");

        mKnowledgeAdapter = new KnowledgeAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvList.setAdapter(mKnowledgeAdapter);
        mRvList.addItemDecoration(new HotNewsDecoration(DensityUtils.dpToPx(mActivity, 1.0F)));


        mKnowledgeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            KnowledgeBean item = mKnowledgeAdapter.getItem(position);
            if (item != null) {
                Intent intent = new Intent(mActivity, KnowledgeDetailActivity.class);
                // The id is joined with an empty string so it travels as a String extra.
                intent.putExtra("id", item.getId() + "");
                startActivity(intent);
            }
        });

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNewData();
        });
        // Load-more requests whatever page the last successful response left, without resetting
        // it.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNewData());
        // This triggers the refresh listener above, so the first request is for page 1.
        mRefreshLayout.autoRefresh();

        search_title = getIntent().getStringExtra("search_title");

        // The refresh layout is passed only for layout params; attachToRoot is false because the
        // adapter takes the view as its empty view.
        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        mTvEmpty.setText("暂无搜索结果");
        mKnowledgeAdapter.setEmptyView(viewEmpty);
        // Kept hidden until a page-1 or failed response decides whether there is anything to show.
        viewEmpty.setVisibility(View.GONE);
    }

    private void getNewData() {
        // Requests 20 items per page.
        Observable<BaseHttpResult<List<KnowledgeBean>>> observable = mApi.getKnowledgeSearchResultList(getUserId_2(), getProjectId(), search_title, page, 20);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<KnowledgeBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<KnowledgeBean>> listBaseHttpResult) {
                List<KnowledgeBean> list = listBaseHttpResult.getList();
                if (listBaseHttpResult.getCode() == 1) {
                    // Only an empty page stops load-more; for example, a page of 5 items still
                    // allows another load attempt.
                    mRefreshLayout.setNoMoreData(list.isEmpty());
                    if (page == 1) {
                        mKnowledgeAdapter.setList(list);
                        mRefreshLayout.finishRefresh();
                        if (list.isEmpty()) {
                            viewEmpty.setVisibility(View.VISIBLE);
                        } else {
                            viewEmpty.setVisibility(View.GONE);
                        }
                    } else {
                        if (!list.isEmpty()) {
                            mKnowledgeAdapter.addData(list);
                        } else {
                            Toast.makeText(mActivity, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    // The page number advances even when the page was empty. For example, refresh
                    // loads page 1 and sets page to 2; the next load-more asks for page 2 and sets
                    // it to 3.
                    page = page + 1;
                } else {
                    // When the code is not 1, both indicators are stopped and the empty view is
                    // shown, and page is left unchanged so the same page is asked for again.
                    viewEmpty.setVisibility(View.VISIBLE);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both indicators are stopped because the failed call may have come from either
                // refresh or load-more.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

}
