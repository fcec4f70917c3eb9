/*
 * Binds unpaid orders into the shared order row layout. It shows the state label, hides the delete
 * icon and the order image, and makes the state button a blue pay button. It then fills in the
 * order details and loads the cover image cropped and with rounded corners.
 */
package com.melsatia.zxxx.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.MyOrderListBean;
import com.oblato.utillibrary.DensityUtils;

public class NonPaymentOrderAdapter extends BaseQuickAdapter<MyOrderListBean, BaseViewHolder> {
    public NonPaymentOrderAdapter() {
        super(R.layout.item_all_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean item) {
        // Visibility is set on every bind because item_all_order is also used by the paid-order
        // list, which toggles these same views the other way.
        helper.setVisible(R.id.tv_order_state, true);
        helper.setVisible(R.id.iv_order_del, false);
        helper.setVisible(R.id.iv_order_img, false);
        helper.setText(R.id.tv_order_state_button, "去付款");
        helper.setBackgroundResource(R.id.tv_order_state_button, R.drawable.bg_order_state_blue);
        helper.setTextColor(R.id.tv_order_state_button, ContextCompat.getColor(getContext(), R.color.colorBlue));
        // The order number gets the prefix "订单：", so trade_no 1001 shows as "订单：1001".
        helper.setText(R.id.tv_order_number, "订单：" + item.getTrade_no())
                .setText(R.id.tv_order_name, item.getTitle())
                .setText(R.id.tv_introduce, item.getIntroduce())
                .setText(R.id.tv_order_money, item.getPay_price())
                .setText(R.id.tv_time, item.getCreate_time());

        // The 5 dp radius is converted to pixels for the screen density before Glide rounds the
        // corners.
        RoundedCorners mRoundedCorners = new RoundedCorners(DensityUtils.dpToPx(getContext(), 5f));
        // CenterCrop runs before RoundedCorners, so the image is first cropped to fill the view
        // and then its corners are rounded.
        Glide.with(getContext())
                .load(item.getPicture())
                .apply(new RequestOptions().transform(new CenterCrop(), mRoundedCorners))
                .into((ImageView) helper.getView(R.id.iv_img));
    }
}
