/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, and routes each
 * row's action button by payment and signing state. Rows load through getNewData, which uses the
 * shared page counter: refresh resets it to 1 and replaces the list, and load-more appends the
 * next page. The first load starts from initLazyData, and a SignContractSuccess event reloads the
 * list again. The cancel button asks for confirmation, then calls cancelOrder, which updates only
 * that row once the server accepts. The fragment registers with EventBus in initData and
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.my.OrderDetailsActivity;
import com.melsatia.zxxx.activity.order.AuthenticationActivity;
import com.melsatia.zxxx.activity.order.OneRmbCoursePayActivity;
import com.melsatia.zxxx.activity.order.OrderConfirmActivity;
import com.melsatia.zxxx.adapter.AllOrderAdapter;
import com.melsatia.zxxx.bean.MyOrderListBean;
import com.melsatia.zxxx.bean.SignContractSuccess;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllOrderFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Text view inside the empty-list view; onError writes the exception message here, so a failed
     * load shows its reason while the list is empty.
     */
    private TextView mTvEmpty;
    private AllOrderAdapter mAllOrderAdapter;
    /**
     * Next page number to request, counted from 1; after pages 1 and 2 load it holds 3, and a
     * pull-to-refresh resets it to 1.
     */
    private int page = 1;

    @Override
    public int setContentView() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void initData() {
        // From here until onDestroy unregisters it, the fragment receives SignContractSuccess
        // events in refreshOrderList.
        EventBus.getDefault().register(this);
        mAllOrderAdapter = new AllOrderAdapter();

        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAllOrderAdapter);

        // Tapping a row opens the order details with the order id and its buy type.
        mAllOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyOrderListBean myOrderListBean = mAllOrderAdapter.getItem(position);
            if (myOrderListBean != null) {
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("id", myOrderListBean.getId());
                intent.putExtra("type", myOrderListBean.getBuy_type());
                startActivity(intent);
            }
        });

        // Only the ids registered here reach the child click listener below.
        mAllOrderAdapter.addChildClickViewIds(R.id.tv_order_state_button, R.id.tv_order_cancel);
        mAllOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            MyOrderListBean myOrderListBean = mAllOrderAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_order_state_button:
                    //支付状态 0 待支付; 1 已支付; 9 已取消
                    if (myOrderListBean.getPay_status() == 9) {
                        // A cancelled order's button does nothing.
                        return;
                    }
                    // An unpaid order goes to payment: buy type 1 passes the course id (cid) under
                    // "id", and any other type passes the order id under "oid" to the confirm
                    // screen.
                    if (myOrderListBean.getPay_status() == 0) {
                        if (myOrderListBean.getBuy_type() == 1) {    //1元
                            Intent intent = new Intent(mContext, OneRmbCoursePayActivity.class);
                            intent.putExtra("id", myOrderListBean.getCid());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, OrderConfirmActivity.class);
                            intent.putExtra("oid", myOrderListBean.getId());
                            startActivity(intent);
                        }
                    } else if (myOrderListBean.getPay_status() == 1 && myOrderListBean.getIs_sign() == 0) {   //签署协议
                        Intent intent = new Intent(mContext, AuthenticationActivity.class);
                        intent.putExtra("id", myOrderListBean.getId());
                        startActivity(intent);
                    } else if (myOrderListBean.getPay_status() == 1) {   //已完成
                        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                        intent.putExtra("id", myOrderListBean.getId());
                        intent.putExtra("type", myOrderListBean.getBuy_type());
                        startActivity(intent);
                    }
                    break;
                case R.id.tv_order_cancel:
                    // The position is captured at click time, and only the positive button goes on
                    // to cancel the order.
                    new MaterialDialog.Builder(mContext)
                            .content("确定取消订单？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onAny((dialog, which) -> {
                                if (which == DialogAction.POSITIVE) {
                                    cancelOrder(position);
                                }
                            })
                            .show();
                    break;
            }
        });

        // The empty view is inflated with the refresh layout as parent, so it gets layout params,
        // but it is not attached; the adapter shows it whenever the list is empty.
        View view = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);

        mTvEmpty = view.findViewById(R.id.tv_empty);

        mAllOrderAdapter.setEmptyView(view);

        // Resetting the page first makes getNewData take its page-1 branch, which replaces the
        // whole list.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNewData();
        });

        // Load-more keeps the current page value, which the previous successful response already
        // moved forward.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNewData());

    }

    /**
     * Sends cancel status "9" for the order at this position. On result code 1 it sets the local
     * bean to 9 and redraws only that row, so the row's button then does nothing. Any other code
     * shows a toast and leaves the row as it was.
     */
    private void cancelOrder(int position) {
        MyOrderListBean myOrderListBean = mAllOrderAdapter.getItem(position);
        Observable<BaseHttpResult> observable = mApi.getOrderCancel(getUserId(), myOrderListBean.getId(), "9");
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                if (baseHttpResult.getCode() == 1) {
                    myOrderListBean.setPay_status(9);
                    mAllOrderAdapter.notifyItemChanged(position);
                } else {
                    Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 分页获取订单列表
     */
    private void getNewData() {
        // Requests one page of 20 orders for the current user and project; the 1 is a fixed filter
        // argument.
        Observable<BaseHttpResult<List<MyOrderListBean>>> observable = mApi.getMyOrderList(getUserId(), getProjectId(), 1, page, 20);

        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<MyOrderListBean>>>() {

            @Override
            public void onNext(BaseHttpResult<List<MyOrderListBean>> baseHttpResult) {
                if (baseHttpResult.getCode() == 1) {
                    List<MyOrderListBean> list = baseHttpResult.getList();
                    // An empty page turns on the no-more-data flag, and a non-empty page turns it
                    // off again.
                    mRefreshLayout.setNoMoreData(list.isEmpty());
                    // Page 1 replaces the adapter's data and ends the refresh animation; a later
                    // page appends rows and ends the load-more animation.
                    if (page == 1) {
                        mAllOrderAdapter.setList(list);
                        mRefreshLayout.finishRefresh();
                    } else {
                        if (!list.isEmpty()) {
                            mAllOrderAdapter.addData(list);
                        } else {
                            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    // The counter moves forward after every successful response, even an empty
                    // one, so an empty page 3 leaves page at 4.
                    page++;
                } else {
                    // Both animations are finished because this response may answer either a
                    // refresh or a load-more.
                    Toast.makeText(mContext, "获取数据失败", Toast.LENGTH_SHORT).show();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error text goes into the empty view, and both animations are stopped for the
                // same reason as above.
                mTvEmpty.setText(e.getMessage());
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * 懒加载时自动刷新列表
     */
    @Override
    protected void initLazyData() {
        super.initLazyData();
        // autoRefresh fires the refresh listener, so the first load takes the same page-1 path as
        // a manual pull.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Runs on the main thread because it touches views; a successful contract signing reloads from
     * page 1 so the changed signing state shows up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderList(SignContractSuccess signContractSuccess) {
        mRefreshLayout.autoRefresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}
