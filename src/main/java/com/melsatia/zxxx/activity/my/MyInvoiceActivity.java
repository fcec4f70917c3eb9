/*
 * Invoice menu screen. Each of three text views opens its own screen: issuing an invoice, invoice
 * history and invoice help.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;

import butterknife.OnClick;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;

public class MyInvoiceActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_invoice);
    }

    @Override
    public void initData() {
        setTitle("发票信息");
    }

    @OnClick({R.id.tv_make_invoice, R.id.tv_invoice_history, R.id.tv_invoice_help})
    public void onClick(View v) {
        // Only the three bound ids reach this method; any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.tv_make_invoice:
                showActivity(SelectInvoiceOrderActivity.class);
                break;
            case R.id.tv_invoice_history:
                showActivity(InvoiceHistoryActivity.class);
                break;
            case R.id.tv_invoice_help:
                showActivity(InvoiceHelpActivity.class);
                break;
        }
    }

}
