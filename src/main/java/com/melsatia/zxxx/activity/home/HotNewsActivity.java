/*
 * Lists hot news page by page with pull-to-refresh and load-more, opening a tapped item's URL in
 * HotNewsDetailsActivity. The page field is shared state: refresh resets it to 1, each successful
 * response increments it, and getHotNews both sends it and uses it to choose between replacing and
 * appending the list. An empty page marks that no more data is available.
 */
package com.melsatia.zxxx.activity.home;

import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.HotNewsAdapter;
import com.melsatia.zxxx.bean.HotNewsBean;
import com.melsatia.zxxx.utils.HotNewsDecoration;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;
import com.oblato.utillibrary.DensityUtils;

import io.reactivex.Observable;

import java.util.List;

public class HotNewsActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private HotNewsAdapter hotNewsAdapter;
    /**
     * Next page to request; 1 means the first page, which replaces the list.
     */
    private int page = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_hot_news);
    }

    @Override
    public void initData() {
        hotNewsAdapter = new HotNewsAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvList.setAdapter(hotNewsAdapter);
        setTitle("热门头条");

        // Spacing of 1dp converted to pixels for the current screen density.
        mRvList.addItemDecoration(new HotNewsDecoration(DensityUtils.dpToPx(mActivity, 1)));

        hotNewsAdapter.setOnItemClickListener((adapter, view, position) -> {
            HotNewsBean item = hotNewsAdapter.getItem(position);
            Intent intent = new Intent(mActivity, HotNewsDetailsActivity.class);
            intent.putExtra("url", item.getUrl());
            startActivity(intent);
        });

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting before the request makes the response replace the list instead of
            // appending.
            page = 1;
            getHotNews();
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getHotNews();
        });

        mRefreshLayout.autoRefresh();
    }

    private void getHotNews() {
        Observable<BaseHttpResult<List<HotNewsBean>>> hotNews = mApi.getHotNews(getProjectId(), "list", page);
        mHttpUtil.getNetData(mProvider, hotNews, new LoadDialogObserver<BaseHttpResult<List<HotNewsBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<HotNewsBean>> listBaseHttpResult) {
                List<HotNewsBean> list = listBaseHttpResult.getList();
                // An empty page stops further load-more; a non-empty response turns it back on.
                mRefreshLayout.setNoMoreData(list.isEmpty());
                // Trace: refresh sets page 1, setList replaces and page becomes 2; the next
                // load-more requests 2, appends, and page becomes 3.
                if (page == 1) {
                    hotNewsAdapter.setList(list);
                    mRefreshLayout.finishRefresh();
                } else {
                    if (!list.isEmpty()) {
                        hotNewsAdapter.addData(list);
                    } else {
                        Toast.makeText(mActivity, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                    mRefreshLayout.finishLoadMore();
                }
                page++;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // page is left unchanged on error, so the next attempt requests the same page;
                // false tells the layout the operation failed.
                if (page == 1) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }
}
