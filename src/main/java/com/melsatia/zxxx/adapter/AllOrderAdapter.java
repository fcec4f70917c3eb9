/*
 * Binds each order record to one row of the order list, and the row's look depends on the order's
 * status. The convert method first sets the status-dependent views: the status label, the image
 * badge, the action button and the cancel link. It then fills in the order fields that every row
 * shows and loads the cover image with Glide.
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

/**
 * RecyclerView adapter that inflates item_all_order for every MyOrderListBean in its data list.
 */
public class AllOrderAdapter extends BaseQuickAdapter<MyOrderListBean, BaseViewHolder> {

    public AllOrderAdapter() {
        super(R.layout.item_all_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean item) {

        // Each of the four branches sets the same five views. A recycled row that moves to another
        // of these states therefore shows nothing left over from the earlier order. If pay_status
        // is some other value, or is 1 while is_sign is neither 0 nor 1, no branch runs and those
        // five views are left as they were last set.
        if (item.getPay_status() == 0) { //待付款
            // An unpaid order shows the status label, hides the image badge and keeps the cancel
            // link visible.
            helper.setVisible(R.id.tv_order_state, true);
            helper.setVisible(R.id.iv_order_img, false);
            helper.setText(R.id.tv_order_state_button, "去付款");
            helper.setBackgroundResource(R.id.tv_order_state_button, R.drawable.bg_order_state_blue);
            helper.setTextColor(R.id.tv_order_state_button, ContextCompat.getColor(getContext(), R.color.colorBlue));
            helper.setVisible(R.id.tv_order_cancel, true);
        } else if (item.getPay_status() == 9) { //已取消
            helper.setVisible(R.id.tv_order_state, false);
            helper.setVisible(R.id.iv_order_img, true);
            helper.setText(R.id.tv_order_state_button, "已取消");
            helper.setBackgroundResource(R.id.tv_order_state_button, R.drawable.bg_order_state_gray);
            helper.setTextColor(R.id.tv_order_state_button, ContextCompat.getColor(getContext(), R.color.colorOrderGray));
            helper.setVisible(R.id.tv_order_cancel, false);
        } else if (item.getPay_status() == 1 && item.getIs_sign() == 0) { //已完成，待签署协议
            // A paid order that is not yet signed gets the filled blue button with white text.
            helper.setVisible(R.id.tv_order_state, false);
            helper.setVisible(R.id.iv_order_img, true);
            helper.setText(R.id.tv_order_state_button, "签署协议");
            helper.setBackgroundResource(R.id.tv_order_state_button, R.drawable.bg_order_state_blue2);
            helper.setTextColor(R.id.tv_order_state_button, ContextCompat.getColor(getContext(), R.color.white));
            helper.setVisible(R.id.tv_order_cancel, false);
        } else if (item.getPay_status() == 1 && item.getIs_sign() == 1) { //已完成
            helper.setVisible(R.id.tv_order_state, false);
            helper.setVisible(R.id.iv_order_img, true);
            helper.setText(R.id.tv_order_state_button, "查看订单");
            helper.setBackgroundResource(R.id.tv_order_state_button, R.drawable.bg_order_state_gray);
            helper.setTextColor(R.id.tv_order_state_button, ContextCompat.getColor(getContext(), R.color.colorOrderGray));
            helper.setVisible(R.id.tv_order_cancel, false);
        }

        // Every row gets these fields whatever its status. The order number is shown after the
        // fixed "订单：" prefix.
        helper.setText(R.id.tv_order_number, "订单：" + item.getTrade_no())
                .setText(R.id.tv_order_name, item.getTitle())
                .setText(R.id.tv_introduce, item.getIntroduce())
                .setText(R.id.tv_order_money, item.getPay_price())
                .setText(R.id.tv_time, item.getCreate_time());

        // The 5 dp corner radius is turned into pixels for the current screen density. CenterCrop
        // runs before RoundedCorners, so the corners are rounded on the cropped bitmap that fills
        // the view.
        RoundedCorners roundedCorners = new RoundedCorners(DensityUtils.dpToPx(getContext(), 5));
        Glide.with(getContext()).load(item.getPicture()).apply(new RequestOptions().transform(new CenterCrop(), roundedCorners)).into((ImageView) helper.getView(R.id.iv_img));


    }
}
