/*
 * Binds invoice history entries to rows showing the creation time, the total with "元" appended and
 * an invoicing status label.
 */
package com.melsatia.zxxx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.InvoiceHistoryBean;

public class InvoiceHistoryAdapter extends BaseQuickAdapter<InvoiceHistoryBean, BaseViewHolder> {
    public InvoiceHistoryAdapter() {
        super(R.layout.item_invoice_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceHistoryBean item) {
        helper.setText(R.id.tv_time,item.getCreate_time())
                .setText(R.id.tv_money,item.getTotal_sum()+"元");
        // Only status exactly 1 reads as invoiced; 0, 2 or any other value shows 未开票.
        if (item.getStatus()==1){
            helper.setText(R.id.tv_status,"已开票");
        }else {
            helper.setText(R.id.tv_status,"未开票");
        }
    }
}
