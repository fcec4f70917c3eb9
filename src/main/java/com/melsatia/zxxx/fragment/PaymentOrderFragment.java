/*
 * Shows the user's orders for the current project in a paged pull-to-refresh list. Tapping a row
 * or its state button opens OrderDetailsActivity with the order id and buy type. initLazyData
 * starts a refresh that resets page to 1; load-more requests the next page, and getNewData
 * replaces or appends depending on page. The fragment also listens on the default EventBus for
 * SignContractSuccess events and refreshes the list on each one; it registers in initData and
 * unregisters in onDestroy.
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
import com.melsatia.zxxx.activity.my.OrderDetailsActivity;
import com.melsatia.zxxx.adapter.PaymentOrderAdapter;
import com.melsatia.zxxx.bean.MyOrderListBean;
import com.melsatia.zxxx.bean.SignContractSuccess;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentOrderFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private TextView mTvEmpty;

    private PaymentOrderAdapter mPaymentOrderAdapter;

    /**
     * Next page to request. It is reset on refresh and advanced only after a response with code 1.
     */
    private int page = 1;

    @Override
    protected void initData() {
        // This registration pairs with the unregister in onDestroy; without that call, the bus
        // would keep holding and calling this fragment after it is destroyed.
        EventBus.getDefault().register(this);
        mPaymentOrderAdapter = new PaymentOrderAdapter();

        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mPaymentOrderAdapter);
        mPaymentOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyOrderListBean bean = mPaymentOrderAdapter.getItem(position);
            if (bean != null) {
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("type", bean.getBuy_type());
                startActivity(intent);
            }
        });
        // The state button must be registered as a clickable child before the child-click listener
        // receives its taps. It opens the same details screen as a row tap.
        mPaymentOrderAdapter.addChildClickViewIds(R.id.tv_order_state_button);
        mPaymentOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyOrderListBean bean = mPaymentOrderAdapter.getItem(position);
            if (bean != null) {
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("type", bean.getBuy_type());
                startActivity(intent);
            }
        });
        View emptyView = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = emptyView.findViewById(R.id.tv_empty);
        mPaymentOrderAdapter.setEmptyView(emptyView);

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNewData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNewData());
    }

    private void getNewData() {
        Observable<BaseHttpResult<List<MyOrderListBean>>> observable = mApi.getMyOrderList(getUserId(), getProjectId(), 3, page, 20);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<MyOrderListBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<MyOrderListBean>> listBaseHttpResult) {
                // Only code 1 counts as success. Any other code shows a toast, stops both
                // indicators, and leaves page and the list unchanged.
                if (listBaseHttpResult.getCode() == 1) {
                    List<MyOrderListBean> list = listBaseHttpResult.getList();
                    // Example: a refresh loads page 1, replaces the list, and page becomes 2; a
                    // load-more then fetches page 2 and appends it. An empty page sets
                    // no-more-data, so load-more stops until a refresh returns a non-empty page.
                    mRefreshLayout.setNoMoreData(list.isEmpty());
                    if (page == 1) {
                        mPaymentOrderAdapter.setList(list);
                        mRefreshLayout.finishRefresh();
                    } else {
                        if (!list.isEmpty()) {
                            mPaymentOrderAdapter.addData(list);
                        } else {
                            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    page++;
                } else {
                    Toast.makeText(mContext, "获取数据失败", Toast.LENGTH_SHORT).show();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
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

    /**
     * Runs on the main thread because it drives the refresh layout. autoRefresh goes through the
     * refresh listener, so page is reset to 1 before the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderList(SignContractSuccess bean) {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_payment_order;
    }
}
