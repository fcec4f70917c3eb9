/*
 * Shows the user's live courses as a paged list with pull-to-refresh and load-more, and opens a
 * detail screen when a row is tapped. initData wires up the adapter, an empty view and both
 * refresh listeners. initLazyData starts the first load through autoRefresh, which fires the
 * refresh listener. Both listeners call getNetData, which requests the current page and advances
 * it after each response. The shared page counter decides whether a response replaces the list or
 * is appended to it.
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
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.my.MyLiveCourseDetailActivity;
import com.melsatia.zxxx.adapter.MyLiveCourseAdapter;
import com.melsatia.zxxx.bean.MyLiveCourseBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class MyLiveCourseFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Next page to request, starting at 1. The refresh listener resets it to 1, and every onNext
     * increments it.
     */
    private int page = 1;
    private MyLiveCourseAdapter mMyLiveCourseAdapter;
    private View viewEmpty;
    private TextView mTvEmpty;

    @Override
    protected void initData() {
        mMyLiveCourseAdapter = new MyLiveCourseAdapter();
        mRvList.setAdapter(mMyLiveCourseAdapter);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Only the course id is passed to the detail screen. If getItem returns null for the
        // position, the tap is ignored.
        mMyLiveCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyLiveCourseBean item = mMyLiveCourseAdapter.getItem(position);
            if (item != null) {
                Intent intent = new Intent(mContext, MyLiveCourseDetailActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });

        // Inflated with attachToRoot false so its layout params come from mRefreshLayout without
        // adding it there. The adapter owns the view as its empty view, and it is hidden until a
        // response shows it.
        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        mMyLiveCourseAdapter.setEmptyView(viewEmpty);
        viewEmpty.setVisibility(View.GONE);
        // Resetting to page 1 makes the response branch in getNetData replace the list instead of
        // appending.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNetData();
        });
        // Load-more reuses the page value that the previous response already advanced.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNetData());
    }

    private void getNetData() {
        Observable<BaseHttpResult<List<MyLiveCourseBean>>> observable = mApi.getMyLiveCourseList(getUserId(), getProjectId(), page);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<MyLiveCourseBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<MyLiveCourseBean>> baseHttpResult) {
                List<MyLiveCourseBean> list = baseHttpResult.getList();
                // An empty page tells the layout there is no more data, which stops load-more
                // until a non-empty response sets this back to false.
                mRefreshLayout.setNoMoreData(list.isEmpty());
                if (page == 1) {
                    mMyLiveCourseAdapter.setList(list);
                    mRefreshLayout.finishRefresh();
                    if (list.isEmpty()) {
                        viewEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!list.isEmpty()) {
                        mMyLiveCourseAdapter.addData(list);
                    } else {
                        Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                    mRefreshLayout.finishLoadMore();
                }
                // Advanced even for an empty page. For example, a refresh loads page 1, page
                // becomes 2, and the next load-more requests page 2.
                page++;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error text replaces the empty message. Both finish calls run because nothing
                // records whether a refresh or a load-more was in flight.
                mTvEmpty.setText(e.getMessage());
                viewEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initLazyData() {
        super.initLazyData();
        // The first load goes through the refresh listener, so it takes the same page-reset path
        // as a pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_my_live;
    }

}
