/*
 * Connects OrderConfirmActivity's annotated fields to views found under a root view, routes clicks
 * on seven views to its onClick, and undoes all of this in unbind. The one-argument constructor
 * uses the activity window's decor view as the root. Each clickable view is kept in a private
 * reference so unbind can clear its listener after the target's fields are nulled.
 */
package com.melsatia.zxxx.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call hits the guard and throws.
   */
  private OrderConfirmActivity target;

  /**
   * These references exist only so unbind can remove the click listeners.
   */
  private View addressViewRef;
  private View tvWxRef;
  private View tvZfbRef;
  private View tvPayRef;
  private View t5Ref;
  private View t2Ref;
  private View tvYeRef;

  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Binds against the whole window's decor view, so the layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has a different type.
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    View view;
    // address_view is stored as a plain View, so it needs no cast.
    view = Utils.findRequiredView(source, R.id.address_view, "field 'mAddressView' and method 'onClick'");
    target.mAddressView = view;
    addressViewRef = view;
    // A debouncing listener drops rapid repeated taps before forwarding the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvIgnore1 = Utils.findRequiredViewAsType(source, R.id.tv_ignore_1, "field 'mTvIgnore1'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'mTvOrderName'", TextView.class);
    target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'mTvAllPrice'", TextView.class);
    target.mTvYhj = Utils.findRequiredViewAsType(source, R.id.tv_yhj, "field 'mTvYhj'", TextView.class);
    target.mTvOrderZj = Utils.findRequiredViewAsType(source, R.id.tv_order_zj, "field 'mTvOrderZj'", TextView.class);
    target.mTvZj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'mTvZj'", TextView.class);
    target.mTvSfk = Utils.findRequiredViewAsType(source, R.id.tv_sfk, "field 'mTvSfk'", TextView.class);
    // The view is looked up once and then cast, so the same instance serves as both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'mTvWx' and method 'onClick'");
    target.mTvWx = Utils.castView(view, R.id.tv_wx, "field 'mTvWx'", TextView.class);
    tvWxRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zfb, "field 'mTvZfb' and method 'onClick'");
    target.mTvZfb = Utils.castView(view, R.id.tv_zfb, "field 'mTvZfb'", TextView.class);
    tvZfbRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onClick'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    tvPayRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_info1, "field 'mTvInfo1'", TextView.class);
    target.mTvInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'mTvInfo2'", TextView.class);
    target.mTvInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_info3, "field 'mTvInfo3'", TextView.class);
    target.mTvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'mTvMoney2'", TextView.class);
    target.mIvWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'mIvWx'", ImageView.class);
    target.mIvZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'mIvZfb'", ImageView.class);
    target.iv_ye = Utils.findRequiredViewAsType(source, R.id.iv_ye, "field 'iv_ye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.t5, "field 't5' and method 'onClick'");
    target.t5 = Utils.castView(view, R.id.t5, "field 't5'", TextView.class);
    t5Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.coupon_text = Utils.findRequiredViewAsType(source, R.id.coupon_text, "field 'coupon_text'", TextView.class);
    // t2 and tv_ye have no field in the activity; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.t2, "method 'onClick'");
    t2Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ye, "method 'onClick'");
    tvYeRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // Prevents double unbinding, which would otherwise crash on the listener references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mTvOrderNumber = null;
    target.mAddressView = null;
    target.mTvIgnore1 = null;
    target.mTvAddress = null;
    target.mIvImg = null;
    target.mTvOrderName = null;
    target.mTvAllPrice = null;
    target.mTvYhj = null;
    target.mTvOrderZj = null;
    target.mTvZj = null;
    target.mTvSfk = null;
    target.mTvWx = null;
    target.mTvZfb = null;
    target.mTvPay = null;
    target.mTvInfo1 = null;
    target.mTvInfo2 = null;
    target.mTvInfo3 = null;
    target.mTvMoney2 = null;
    target.mIvWx = null;
    target.mIvZfb = null;
    target.iv_ye = null;
    target.t5 = null;
    target.coupon_text = null;

    // Clearing listeners breaks the link from each view back to the target that every anonymous
    // listener captured.
    addressViewRef.setOnClickListener(null);
    addressViewRef = null;
    tvWxRef.setOnClickListener(null);
    tvWxRef = null;
    tvZfbRef.setOnClickListener(null);
    tvZfbRef = null;
    tvPayRef.setOnClickListener(null);
    tvPayRef = null;
    t5Ref.setOnClickListener(null);
    t5Ref = null;
    t2Ref.setOnClickListener(null);
    t2Ref = null;
    tvYeRef.setOnClickListener(null);
    tvYeRef = null;
  }
}
