/*
 * Lets the user pick several orders from a paged list and go on to MarkInvoiceActivity with their
 * IDs and total price. getNewData loads pages into the adapter on refresh and load-more. Tapping
 * an item or the select-all control changes the items' selected flags and then calls
 * selectInvoiceOrderCount. That method rebuilds the ID string, the summed price and the order
 * count from every loaded item. The next button reads the ID string and the money text that this
 * recount leaves behind, so each change to the selection must be followed by a recount.
 */
package com.melsatia.zxxx.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.SelectInvoiceOrderAdapter;
import com.melsatia.zxxx.bean.MyOrderListBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

public class SelectInvoiceOrderActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private TextView mTvEmpty;
    /**
     * Holds the page number for the next request; a refresh resets it to 1, and each successful
     * response adds one.
     */
    private int page = 1;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_ignore_2)
    TextView mTvIgnore2;
    /**
     * Tracks only what the select-all control last did; it is not updated when single items are
     * tapped, so the next select-all tap may clear items rather than select them.
     */
    private boolean isSelectAll;

    /**
     * Comma-joined IDs of the selected orders, rebuilt in full by selectInvoiceOrderCount; for
     * selected IDs 12 and 15 it holds "12,15".
     */
    private StringBuffer invoiceIds;
    private SelectInvoiceOrderAdapter mSelectInvoiceOrderAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_select_invoice_order);
    }

    @Override
    public void initData() {
        setTitle("选择订单");
        invoiceIds = new StringBuffer();
        mSelectInvoiceOrderAdapter = new SelectInvoiceOrderAdapter();
        mRvList.setAdapter(mSelectInvoiceOrderAdapter);
        mRvList.setLayoutManager(new LinearLayoutManager(this));

        // Toggles one item's flag and redraws only that row, then recounts so the total and the ID
        // string match the new selection.
        mSelectInvoiceOrderAdapter.setOnItemClickListener(((adapter, view, position) -> {
            MyOrderListBean item = mSelectInvoiceOrderAdapter.getItem(position);
            if (item != null) {
                item.setSelect(!item.isSelect());
                mSelectInvoiceOrderAdapter.notifyItemChanged(position);
                selectInvoiceOrderCount();
            }
        }));
        View inflate = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = inflate.findViewById(R.id.tv_empty);
        mSelectInvoiceOrderAdapter.setEmptyView(inflate);
        // A refresh starts from page 1, so the response replaces the list instead of adding to it.
        mRefreshLayout.setOnRefreshListener((layout) -> {
            page = 1;
            getNewData();
        });
        // Load-more keeps the current page value, which the previous success has already moved on
        // by one.
        mRefreshLayout.setOnLoadMoreListener((layout) -> {
            getNewData();
        });
        mRefreshLayout.autoRefresh();
    }

    private void getNewData() {
        Observable<BaseHttpResult<List<MyOrderListBean>>> observable = mApi.getMyOrderList(getUserId_2(), getProjectId(), 4, page, 20);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<MyOrderListBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<MyOrderListBean>> listBaseHttpResult) {
                if (listBaseHttpResult.getCode() == 1) {
                    List<MyOrderListBean> list = listBaseHttpResult.getList();
                    // An empty page marks the list as having no more data, which stops further
                    // load-more requests.
                    mRefreshLayout.setNoMoreData(list.isEmpty());
                    // The first page replaces the data and clears the select-all state, and the
                    // recount then zeroes the total, because the new items come from the server.
                    if (page == 1) {
                        mSelectInvoiceOrderAdapter.setList(list);
                        isSelectAll = false;
                        selectInvoiceOrderCount();
                        mRefreshLayout.finishRefresh();
                    } else {
                        if (!list.isEmpty()) {
                            mSelectInvoiceOrderAdapter.addData(list);
                        } else {
                            Toast.makeText(mActivity, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    // Incremented after both first and later pages, so the next load-more asks for
                    // the page after the one just shown.
                    page++;
                } else {
                    Toast.makeText(mActivity, "获取数据失败", Toast.LENGTH_SHORT).show();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Shows the error message in the empty view, which is visible only while the
                // adapter has no items.
                mTvEmpty.setText(e.getMessage());
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.check_all, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_all:
                List<MyOrderListBean> data = mSelectInvoiceOrderAdapter.getData();
                if (data != null) {
                    // Sets every loaded item to the opposite of the last select-all action and
                    // redraws the whole list, since every row may have changed.
                    if (isSelectAll) {
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setSelect(false);
                        }
                        mSelectInvoiceOrderAdapter.notifyDataSetChanged();
                        isSelectAll = false;
                    } else {
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setSelect(true);
                        }
                        mSelectInvoiceOrderAdapter.notifyDataSetChanged();
                        isSelectAll = true;
                    }
                }
                selectInvoiceOrderCount();
                break;
            case R.id.tv_next:
                // An empty ID string means no order is selected, so the user stays on this screen.
                if (invoiceIds.length() == 0){
                    Toast.makeText(mActivity, "请选择订单！", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(mActivity, MarkInvoiceActivity.class);
                intent.putExtra("ids", invoiceIds.toString());
                // Passes the total exactly as shown on screen, in the text form
                // selectInvoiceOrderCount produced.
                intent.putExtra("money", mTvMoney.getText().toString());
                showActivity(intent);
                break;
        }
    }

    private void selectInvoiceOrderCount() {
        // Cleared first so IDs from an earlier selection never remain.
        invoiceIds.delete(0, invoiceIds.length());
        List<MyOrderListBean> data = mSelectInvoiceOrderAdapter.getData();
        BigDecimal money = BigDecimal.ZERO;
        int count = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data != null && data.get(i).isSelect()) {
                count++;
                // Each pay_price is parsed as a double, so a value that is not a number throws
                // NumberFormatException; prices "10.5" and "20" sum to 30.5, shown as "30.5".
                money = money.add(BigDecimal.valueOf(Double.valueOf(data.get(i).getPay_price())));
                invoiceIds.append(data.get(i).getId()).append(",");
            }
        }
        if (count > 0) {
            // Drops the comma after the last ID; this is skipped when nothing is selected, because
            // the buffer is then empty.
            invoiceIds.deleteCharAt(invoiceIds.length() - 1);
        }
        mTvMoney.setText(String.valueOf(money.doubleValue()));
        mTvIgnore2.setText(String.format("%s笔订单", count));
    }
}
