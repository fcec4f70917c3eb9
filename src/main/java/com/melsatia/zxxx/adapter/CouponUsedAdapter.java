/*
 * Binds coupon records to rows of the used-coupon list. For each row it picks both a type label
 * and a matching background image from coupon_type. It then writes the expiry date, usage rule and
 * amount, with a unit chosen by discount_type.
 */
package com.melsatia.zxxx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.CouponBean;

public class CouponUsedAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public CouponUsedAdapter() {
        super(R.layout.item_coupon_used);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {

        // The label and the iv_root image are always set together. Types 1 and 2 each have their
        // own pair, and every other type gets the full-reduction pair.
        if (item.getCoupon_type() == 1) {
            helper.setText(R.id.tv_type, "全场无限制优惠券");
            helper.setImageResource(R.id.iv_root, R.mipmap.ic_coupon_all);
        } else if (item.getCoupon_type() == 2) {
            helper.setText(R.id.tv_type, "教材专用优惠券");
            helper.setImageResource(R.id.iv_root, R.mipmap.ic_coupon_book);
        } else {
            helper.setText(R.id.tv_type, "满减抵扣优惠券");
            helper.setImageResource(R.id.iv_root, R.mipmap.ic_coupon_mj);
        }
        // The expiry date is placed after the "有效期至" prefix. The rule and amount are copied from
        // the bean unchanged.
        helper.setText(R.id.tv_time, String.format("有效期至 %s", item.getEffective_time()))
                .setText(R.id.tv_info, item.getUserule())
                .setText(R.id.tv_money, item.getDiscount_number());

        // Type 1 shows the amount as a rate with "折" after it. Anything else shows "元".
        if (item.getDiscount_type() == 1) {
            helper.setText(R.id.tv_ignore_1, "折");
        } else {
            helper.setText(R.id.tv_ignore_1, "元");
        }

    }
}
