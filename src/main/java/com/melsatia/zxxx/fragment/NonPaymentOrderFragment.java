/*
 * Lists the user's unpaid orders in pages of 20 with pull-to-refresh and load-more, and lets each
 * order be opened, paid or cancelled. Tapping a row opens the order details. The state button
 * opens one of two payment screens, chosen by buy type. The cancel button asks for confirmation,
 * then cancelOrder sends the request and removes the row. initLazyData starts the first load
 * through autoRefresh. getNewData requests the shared page counter and advances it after each
 * accepted response, so page 1 replaces the list and later pages append.
 */
package com.melsatia.zxxx.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.my.OrderDetailsActivity;
import com.melsatia.zxxx.activity.order.OneRmbCoursePayActivity;
import com.melsatia.zxxx.activity.order.OrderConfirmActivity;
import com.melsatia.zxxx.adapter.NonPaymentOrderAdapter;
import com.melsatia.zxxx.bean.MyOrderListBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class NonPaymentOrderFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Next page to request, starting at 1. The refresh listener resets it, and each response with
     * code 1 increments it.
     */
    private int page = 1;
    private NonPaymentOrderAdapter mNonPaymentOrderAdapter;
    private TextView mTvEmpty;

    @Override
    protected void initData() {
        mNonPaymentOrderAdapter = new NonPaymentOrderAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mNonPaymentOrderAdapter);
        // Sends both the order id and its buy type to the details screen. A null item is ignored.
        mNonPaymentOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyOrderListBean item = mNonPaymentOrderAdapter.getItem(position);
            if (item != null) {
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("type", item.getBuy_type());
                startActivity(intent);
            }
        });
        mNonPaymentOrderAdapter.addChildClickViewIds(R.id.tv_order_state_button, R.id.tv_order_cancel);
        mNonPaymentOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyOrderListBean item = mNonPaymentOrderAdapter.getItem(position);
            // Branches on which child view was clicked. Only the two ids registered above reach
            // this listener.
            int id = view.getId();
            if (id == R.id.tv_order_state_button) {
                // Buy type 1 opens the pay screen keyed by the item's cid under "id". Any other
                // type opens the confirm screen keyed by the order id under "oid".
                if (item.getBuy_type() == 1) {
                    Intent intent = new Intent(mContext, OneRmbCoursePayActivity.class);
                    intent.putExtra("id", item.getCid());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, OrderConfirmActivity.class);
                    intent.putExtra("oid", item.getId());
                    startActivity(intent);
                }
            } else if (id == R.id.tv_order_cancel) {
                new MaterialDialog.Builder(mContext)
                        .content("确定取消订单？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onAny((dialog, which) -> {
                            // onAny fires for either button, so this check makes only the positive
                            // button cancel. The negative button leaves the order unchanged.
                            if (which == DialogAction.POSITIVE) {
                                // The position captured when the button was tapped is passed on,
                                // and cancelOrder reads the item again from it.
                                cancelOrder(position);
                            }
                        })
                        .show();
            }
        });
        View emptyView = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = emptyView.findViewById(R.id.tv_empty);
        mNonPaymentOrderAdapter.setEmptyView(emptyView);
        // Resetting to page 1 makes the next accepted response replace the list instead of
        // appending.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNewData();
        });
        // Load-more requests the page value that the previous accepted response already advanced.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNewData());
    }

    private void getNewData() {
        // Requests the current page with a page size of 20. The other constant argument is passed
        // through as given.
        Observable<BaseHttpResult<List<MyOrderListBean>>> observable = mApi.getMyOrderList(getUserId(), getProjectId(), 2, page, 20);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<MyOrderListBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<MyOrderListBean>> baseHttpResult) {
                if (baseHttpResult.getCode() == 1) {
                    List<MyOrderListBean> list = baseHttpResult.getList();
                    // An empty page turns off load-more until a non-empty response turns it back
                    // on. For example, if page 3 comes back empty, page still moves to 4.
                    mRefreshLayout.setNoMoreData(list.isEmpty());
                    if (page == 1) {
                        mNonPaymentOrderAdapter.setList(list);
                        mRefreshLayout.finishRefresh();
                    } else {
                        if (!list.isEmpty()) {
                            mNonPaymentOrderAdapter.addData(list);
                        } else {
                            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    page++;
                } else {
                    // On any code other than 1, a toast appears and both indicators stop. page is
                    // unchanged, so the next pull or load-more asks for the same page again.
                    Toast.makeText(mContext, "获取数据失败", Toast.LENGTH_SHORT).show();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the empty text changes. It is visible only while the adapter's list is
                // empty.
                mTvEmpty.setText(e.getMessage());
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    private void cancelOrder(int position) {
        MyOrderListBean item = mNonPaymentOrderAdapter.getItem(position);
        // The order id comes from the item at the given position. The constant status argument is
        // passed as given.
        Observable<BaseHttpResult> observable = mApi.getOrderCancel(getUserId(), item.getId(), "9");
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                // Only onNext is overridden here, so request errors are handled by
                // LoadDialogObserver's own onError.
                if (baseHttpResult.getCode() == 1) {
                    // Updates the local bean's status, then removes its row at the same position
                    // from the adapter.
                    item.setPay_status(9);
                    mNonPaymentOrderAdapter.remove(position);
                } else {
                    Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                }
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
        return R.layout.fragment_non_payment_order;
    }

}
