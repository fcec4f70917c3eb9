/*
 * Fills the rows of the not-yet-used coupon list from CouponBean records. The type label comes
 * from coupon_type, the date, rule and amount come straight from the bean, and the unit label
 * comes from discount_type.
 */
package com.melsatia.zxxx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.CouponBean;

public class CouponNotUsedAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public CouponNotUsedAdapter() {
        super(R.layout.item_coupon_not_used);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // Only types 1 and 2 are matched explicitly. Any other coupon_type falls back to the
        // full-reduction label.
        if (item.getCoupon_type() == 1) {
            helper.setText(R.id.tv_type, "全场无限制优惠券");
        } else if (item.getCoupon_type() == 2) {
            helper.setText(R.id.tv_type, "教材专用优惠券");
        } else {
            helper.setText(R.id.tv_type, "满减抵扣优惠券");
        }
        helper.setText(R.id.tv_time, String.format("有效期至 %s", item.getEffective_time()))
                .setText(R.id.tv_info, item.getUserule())
                .setText(R.id.tv_money, item.getDiscount_number());

        // A discount_type of 1 labels the amount as a rate ("折"). For example, 9 reads as a 9
        // rate. All other values label it "元".
        if (item.getDiscount_type() == 1) {
            helper.setText(R.id.tv_ignore_1, "折");
        } else {
            helper.setText(R.id.tv_ignore_1, "元");
        }

    }
}
