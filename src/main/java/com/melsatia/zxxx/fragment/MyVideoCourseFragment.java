/*
 * Shows the user's video courses as a paged list with pull-to-refresh and load-more. Tapping a
 * row's button opens a detail screen with the course id and title. The first load starts inside
 * initData through autoRefresh. getNetData requests the shared page counter and applies a response
 * only when its code is 1. page advances after each applied response, so page 1 replaces the list
 * and later pages append to it.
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
import com.melsatia.zxxx.activity.my.MyVideoCourseDetailActivity;
import com.melsatia.zxxx.adapter.MyVideoCourseAdapter;
import com.melsatia.zxxx.bean.MyVideoCourseBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class MyVideoCourseFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Next page to request, starting at 1. The refresh listener resets it, and each applied
     * response increments it.
     */
    private int page = 1;
    private MyVideoCourseAdapter mMyVideoCourseAdapter;
    private View viewEmpty;
    private TextView mTvEmpty;

    @Override
    protected void initData() {
        mMyVideoCourseAdapter = new MyVideoCourseAdapter();
        mRvList.setAdapter(mMyVideoCourseAdapter);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));

        // Inflated without attaching so the adapter can own it as its empty view. It is hidden
        // until a response shows it.
        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        mMyVideoCourseAdapter.setEmptyView(viewEmpty);
        viewEmpty.setVisibility(View.GONE);
        // Resetting to page 1 makes the next response replace the list instead of appending.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNetData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNetData());
        // autoRefresh fires the refresh listener, so it must come after setOnRefreshListener
        // above, or the first load would not run.
        mRefreshLayout.autoRefresh();

        // Only clicks on tv_button reach the listener below. No row click listener is set, so taps
        // elsewhere on a row do nothing.
        mMyVideoCourseAdapter.addChildClickViewIds(R.id.tv_button);
        mMyVideoCourseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyVideoCourseBean item = mMyVideoCourseAdapter.getItem(position);
            if (item != null) {
                Intent intent = new Intent(mContext, MyVideoCourseDetailActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("title", item.getTitle());
                startActivity(intent);
            }
        });
    }

    private void getNetData() {
        Observable<BaseHttpResult<List<MyVideoCourseBean>>> observable = mApi.getMyVideoCourseList(getUserId(), getProjectId(), page);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<MyVideoCourseBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<MyVideoCourseBean>> baseHttpResult) {
                int code = baseHttpResult.getCode();
                // For any other code the list and page stay as they are, and only the indicators
                // are stopped so neither keeps spinning.
                if (code == 1) {
                    List<MyVideoCourseBean> list = baseHttpResult.getList();
                    // An empty page turns off load-more until a non-empty response turns it back
                    // on.
                    mRefreshLayout.setNoMoreData(list.isEmpty());
                    if (page == 1) {
                        mMyVideoCourseAdapter.setList(list);
                        mRefreshLayout.finishRefresh();
                        if (list.isEmpty()) {
                            viewEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (!list.isEmpty()) {
                            mMyVideoCourseAdapter.addData(list);
                        } else {
                            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    // For example, after page 2 is appended, page becomes 3, which the next
                    // load-more requests.
                    page++;
                } else {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Shows the error message through the empty view, whether or not the list already
                // has rows.
                mTvEmpty.setText(e.getMessage());
                viewEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_my_video;
    }

}
