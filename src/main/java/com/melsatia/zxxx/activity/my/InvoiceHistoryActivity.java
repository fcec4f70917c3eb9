/*
 * Lists the user's past invoices in a RecyclerView inside a SmartRefreshLayout, 20 per request. A
 * pull to refresh resets page to 1, and a load-more keeps the current page. Both call getNewData,
 * whose response either replaces the list (page 1) or appends to it, then advances page.
 * autoRefresh at the end of initData starts the first load. Tapping a row opens
 * InvoiceHistoryDetailActivity with that invoice's id and opening_type.
 */
package com.melsatia.zxxx.activity.my;

import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.InvoiceHistoryAdapter;
import com.melsatia.zxxx.bean.InvoiceHistoryBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class InvoiceHistoryActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    private InvoiceHistoryAdapter mInvoiceHistoryAdapter;
    /**
     * Next page to request, starting at 1. It advances only after a response with code 1, so a
     * failed load-more asks for the same page again.
     */
    private int page = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_invoice_history);
    }

    @Override
    public void initData() {
        setTitle("开票历史");
        mInvoiceHistoryAdapter = new InvoiceHistoryAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvList.setAdapter(mInvoiceHistoryAdapter);
        mInvoiceHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The null check skips the click when no item is returned for the position.
            InvoiceHistoryBean invoiceHistoryBean = mInvoiceHistoryAdapter.getItem(position);
            if (invoiceHistoryBean != null) {
                Intent intent = new Intent(mActivity, InvoiceHistoryDetailActivity.class);
                intent.putExtra("id", invoiceHistoryBean.getId());
                // The detail screen uses opening_type to decide whether to show the tax-number
                // row.
                intent.putExtra("opening_type", invoiceHistoryBean.getOpening_type());
                showActivity(intent);
            }
        });
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting page before the request sends the response down the replace branch.
            page = 1;
            getNewData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getNewData();
        });
        // autoRefresh fires the refresh listener, so the first page loads through the same path as
        // a manual pull.
        mRefreshLayout.autoRefresh();
    }

    private void getNewData() {
        Observable<BaseHttpResult<List<InvoiceHistoryBean>>> observable = mApi.getInvoiceList(getUserId_2(), page, 20);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<InvoiceHistoryBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<InvoiceHistoryBean>> body) {
                if (body.getCode() == 1) {
                    List<InvoiceHistoryBean> list = body.getList();
                    // An empty page turns off further load-more; a non-empty one turns it back on,
                    // so a refresh after reaching the end allows loading again.
                    mRefreshLayout.setNoMoreData(list.isEmpty());
                    // Page 1 means the response answers a refresh or the first autoRefresh, so the
                    // adapter's list is replaced rather than extended.
                    if (page == 1) {
                        mInvoiceHistoryAdapter.setList(list);
                        mRefreshLayout.finishRefresh();
                    } else {
                        if (!list.isEmpty()) {
                            mInvoiceHistoryAdapter.addData(list);
                        } else {
                            Toast.makeText(mActivity, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    // Example: after the first refresh, page goes from 1 to 2, so the next
                    // load-more asks for page 2; page also grows after an empty page.
                    page++;
                } else {
                    // Both indicators are stopped because the request does not record which
                    // gesture started it.
                    Toast.makeText(mActivity, "暂无数据", Toast.LENGTH_SHORT).show();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The indicators are stopped after the base handling so the layout does not stay
                // in its loading state after a failure.
                super.onError(e);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });


    }
}
