/*
 * Pages through the user's coupons requested with status "2", 20 per page, in a
 * SmartRefreshLayout. Refresh resets page to 1 and load-more asks for the current page; both call
 * getNetData, whose observer replaces the list on page 1, appends on later pages and then advances
 * page. initLazyData starts the first load 200 ms after the first onResume.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.adapter.CouponNotUsedAdapter;
import com.melsatia.zxxx.bean.CouponBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class CouponNotUsedFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private CouponNotUsedAdapter mCouponNotUsedAdapter;

    /**
     * Next page to request. It starts at 1, is reset by refresh and goes up only on success, so a
     * failed page is requested again next time.
     */
    private int page = 1;

    private View viewEmpty;
    private TextView mTvEmpty;

    @Override
    protected void initData() {

        mCouponNotUsedAdapter = new CouponNotUsedAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mCouponNotUsedAdapter);

        // Inflated against the list for its layout params but not attached; the adapter places it.
        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty,mRvList,false);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);

        mCouponNotUsedAdapter.setEmptyView(viewEmpty);
        // Kept hidden until a response decides whether it should show.
        viewEmpty.setVisibility(View.GONE);

        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // Example: a refresh sets page to 1; on success it becomes 2, so the next load-more
            // asks for page 2.
            page = 1;
            getNetData();
        });

        mRefreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            getNetData();
        });


    }

    private void getNetData(){
        Observable<BaseHttpResult<List<CouponBean>>> observable = mApi.getCouponList(getUserId(), "2", page, 20);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<CouponBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<CouponBean>> listBaseHttpResult) {

                List<CouponBean> list = listBaseHttpResult.getList();
                // An empty page stops further load-more, and a non-empty one, even if it is
                // shorter than 20, turns it back on.
                mRefreshLayout.setNoMoreData(list.isEmpty());
                if (page == 1){
                    mCouponNotUsedAdapter.setList(list);
                    mRefreshLayout.finishRefresh();

                    if (list.isEmpty()){
                        viewEmpty.setVisibility(View.VISIBLE);
                    }else {
                        viewEmpty.setVisibility(View.GONE);
                    }
                }else {
                    // An empty later page leaves the list as it is and only shows a toast.
                    if (!list.isEmpty()){
                        mCouponNotUsedAdapter.addData(list);
                    }else {
                        Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                    mRefreshLayout.finishLoadMore();
                }
                // Advances after first and later pages alike, whether or not the page had items.
                page++;

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error text is set on every failure, but the empty view is only made visible
                // in the page-1 branch.
                mTvEmpty.setText(e.getMessage());
                // page still holds the failed request's page because failures do not advance it;
                // finishing with false reports the failure to the refresh layout.
                if (page == 1){
                    mRefreshLayout.finishRefresh(false);
                    viewEmpty.setVisibility(View.VISIBLE);
                }else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    protected void initLazyData() {
        super.initLazyData();
        // autoRefresh fires the refresh listener, so the first load goes through page = 1 and
        // getNetData.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_coupon_not_used;
    }
}
