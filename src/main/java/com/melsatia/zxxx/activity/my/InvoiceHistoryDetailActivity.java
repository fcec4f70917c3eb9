/*
 * Shows the details of one electronic invoice. initData reads opening_type from the launching
 * intent to show or hide the tax-number row. getNetData then fetches the invoice by the intent's
 * id and fills the text views. InvoiceHistoryActivity supplies both extras. On a response code
 * other than 1, only a failure toast appears and the fields keep their layout text.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.bean.InvoiceHistoryBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

public class InvoiceHistoryDetailActivity extends BaseActivity {
    @BindView(R.id.tv_invoice_status)
    TextView mTvInvoiceStatus;
    @BindView(R.id.tv_invoice_title)
    TextView mTvInvoiceTitle;
    @BindView(R.id.tv_invoice_number)
    TextView mTvInvoiceNumber;
    @BindView(R.id.tv_invoice_content)
    TextView mTvInvoiceContent;
    @BindView(R.id.tv_invoice_money)
    TextView mTvInvoiceMoney;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_ignore_4)
    TextView mTvIgnore_4;
    @BindView(R.id.number_view)
    View mNumberView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_invoice_history_detail);
    }

    @Override
    public void initData() {
        setTitle("电子发票详情");
        // A missing extra gives 0, which takes the else branch and hides the number row.
        int opening_type = getIntent().getIntExtra("opening_type", 0);
        // The three number-related views are shown together only for 1; any other value hides all
        // three.
        if (opening_type == 1) {
            mTvInvoiceNumber.setVisibility(View.VISIBLE);
            mTvIgnore_4.setVisibility(View.VISIBLE);
            mNumberView.setVisibility(View.VISIBLE);
        } else {
            mTvInvoiceNumber.setVisibility(View.GONE);
            mTvIgnore_4.setVisibility(View.GONE);
            mNumberView.setVisibility(View.GONE);
        }
        // Visibility is set before the request, so it does not depend on the response.
        getNetData();
    }

    private void getNetData() {
        // getStringExtra returns null unless the list screen stored getId() as a String, so that
        // getter's type matters here.
        String id = getIntent().getStringExtra("id");
        Observable<BaseHttpResult<InvoiceHistoryBean>> observable = mApi.getInvoiceDetail(getUserId_2(), id);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<InvoiceHistoryBean>>() {
            @Override
            public void onNext(BaseHttpResult<InvoiceHistoryBean> body) {
                if (body.getCode() == 1) {
                    // For this endpoint the payload under getList is a single invoice, not a list.
                    InvoiceHistoryBean invoiceHistoryBean = body.getList();
                    // Only status 1 gets the issued label; every other value gets the not-issued
                    // label.
                    if (invoiceHistoryBean.getStatus() == 1) {
                        mTvInvoiceStatus.setText("已开具");
                    } else {
                        mTvInvoiceStatus.setText("未开具");
                    }
                    mTvInvoiceTitle.setText(invoiceHistoryBean.getTitle());
                    mTvInvoiceNumber.setText(invoiceHistoryBean.getNumber());
                    mTvInvoiceContent.setText(invoiceHistoryBean.getContent());
                    mTvInvoiceMoney.setText(invoiceHistoryBean.getTotal_sum());
                    mTvEmail.setText(invoiceHistoryBean.getEmail());
                } else {
                    Toast.makeText(mActivity, "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
