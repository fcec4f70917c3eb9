/*
 * Shows a paged list of coupons usable for an order and returns the tapped one to the caller.
 * initData builds the list, reads the order id from the intent and starts an auto refresh. Refresh
 * and load-more both go through getNetData and share the page counter with its callbacks: refresh
 * resets it to 1, and each successful response advances it.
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
import com.melsatia.zxxx.adapter.CouponUsedAdapter;
import com.melsatia.zxxx.bean.CouponBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class SelectDiscountActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private CouponUsedAdapter mCouponUsedAdapter;
    /**
     * Next page to request; 1 means the response replaces the list instead of being appended.
     */
    private int page = 1;
    private String id;

    @Override
    public void initView() {
        setContentView(R.layout.activity_select_discount);
    }

    @Override
    public void initData() {
        setTitle("选择可用优惠券");

        mCouponUsedAdapter = new CouponUsedAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvList.setAdapter(mCouponUsedAdapter);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNetData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNetData());

        mCouponUsedAdapter.setOnItemClickListener((adapter, view, position) -> {
            CouponBean couponBean = mCouponUsedAdapter.getItem(position);
            if (couponBean == null) return;
            Intent intent = new Intent();
            // The caller gets the coupon's make and userule values under the extras "make" and
            // "title", with RESULT_OK.
            intent.putExtra("make", couponBean.getMake());
            intent.putExtra("title", couponBean.getUserule());
            setResult(RESULT_OK, intent);
            finish();
        });

        // Read before autoRefresh so the first request already carries the order id.
        id = getIntent().getStringExtra("id");

        mRefreshLayout.autoRefresh();
    }

    private void getNetData() {
        // Requests 20 coupons per page for the user and order id.
        Observable<BaseHttpResult<List<CouponBean>>> observable = mApi.getOrderCouponList(getUserId_2(), id, page, 20);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<CouponBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<CouponBean>> listBaseHttpResult) {
                List<CouponBean> data = listBaseHttpResult.getList();
                // An empty page marks no more data and stops further load-more until a non-empty
                // first page resets it; for example, page 3 returning 0 items shows the toast and
                // ends paging.
                mRefreshLayout.setNoMoreData(data.isEmpty());
                if (page == 1) {
                    mCouponUsedAdapter.setList(data);
                    mRefreshLayout.finishRefresh();
                } else {
                    if (!data.isEmpty()) {
                        mCouponUsedAdapter.addData(data);
                    } else {
                        Toast.makeText(mActivity, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                    mRefreshLayout.finishLoadMore();
                }
                // Advanced after every successful response, even an empty one, so the next
                // load-more asks for the following page.
                page++;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both finishes are called because the failed request may have come from either a
                // refresh or a load-more; page is not advanced, so a retry asks for the same page.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
}
