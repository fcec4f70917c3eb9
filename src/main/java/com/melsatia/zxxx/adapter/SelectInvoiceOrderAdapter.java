/*
 * Binds orders in the invoice order picker. Each row shows order number, title, introduction,
 * price and time, a rounded, center-cropped cover image, and a selection mark driven by the item's
 * isSelect flag.
 */
package com.melsatia.zxxx.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.MyOrderListBean;
import com.oblato.utillibrary.DensityUtils;

public class SelectInvoiceOrderAdapter extends BaseQuickAdapter<MyOrderListBean, BaseViewHolder> {
    public SelectInvoiceOrderAdapter() {
        super(R.layout.item_select_invoice_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean item) {
        // The order number gets the prefix "订单：", so trade_no 1001 shows as "订单：1001".
        helper.setText(R.id.tv_order_number, "订单：" + item.getTrade_no())
                .setText(R.id.tv_order_name, item.getTitle())
                .setText(R.id.tv_introduce, item.getIntroduce())
                .setText(R.id.tv_order_money, item.getPay_price())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_time, item.getCreate_time())
        ;

        // The 5 dp radius is converted to pixels and applied after CenterCrop, as in the other
        // order rows.
        RoundedCorners mRoundedCorners = new RoundedCorners(DensityUtils.dpToPx(getContext(), 5f));
        Glide.with(getContext())
                .load(item.getPicture())
                .apply(new RequestOptions().transform(new CenterCrop(), mRoundedCorners))
                .into((ImageView) helper.getView(R.id.iv_img));

        // The selected state is set on every bind, true or false, so a recycled row never keeps
        // another order's mark. A change to isSelect shows only after the row is bound again.
        ImageView ivSelect = helper.getView(R.id.iv_select);
        ivSelect.setSelected(item.isSelect());
    }
}
