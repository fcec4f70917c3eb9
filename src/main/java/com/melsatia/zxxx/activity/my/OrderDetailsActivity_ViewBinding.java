/*
 * Connects the order-details screen's views to OrderDetailsActivity's fields: the constructor
 * finds each view by ID under a root view and stores it in the matching activity field, and unbind
 * sets those fields back to null. The fields hold live views only between construction and unbind,
 * and unbind may run only once per binding.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * Uses the activity window's decor view as the root, so the activity's layout must already be
   * set; otherwise every lookup below fails.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that ID or the view is not of the stated
    // class; the quoted text names the field in that error.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'mTvOrderName'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
    target.mTvOrderMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_order_money2, "field 'mTvOrderMoney2'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderStartTime = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'mTvOrderStartTime'", TextView.class);
    target.mTvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'mTvOrderPayTime'", TextView.class);
    target.mTvOrderSendTime = Utils.findRequiredViewAsType(source, R.id.tv_order_send_time, "field 'mTvOrderSendTime'", TextView.class);
    target.mTvOrderCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_order_complete_time, "field 'mTvOrderCompleteTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind fails here because target was cleared by the first; the local copy still
    // reaches the activity for the resets below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStatus = null;
    target.mIvImg = null;
    target.mTvOrderName = null;
    target.mTvIntroduce = null;
    target.mTvOrderMoney = null;
    target.mTvOrderMoney2 = null;
    target.mTvOrderNumber = null;
    target.mTvOrderStartTime = null;
    target.mTvOrderPayTime = null;
    target.mTvOrderSendTime = null;
    target.mTvOrderCompleteTime = null;
  }
}
