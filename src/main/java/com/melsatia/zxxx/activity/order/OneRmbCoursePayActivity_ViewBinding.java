/*
 * Binds OneRmbCoursePayActivity's name, price, icon and payment-option views under a root view. It
 * routes taps on the WeChat, Alipay and pay views to the single onClick, which tells them apart by
 * view id. Unbind clears every field and listener and can run only once.
 */
package com.melsatia.zxxx.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class OneRmbCoursePayActivity_ViewBinding implements Unbinder {
  private OneRmbCoursePayActivity target;

  private View tvWxView;

  private View tvZfbView;

  private View tvPayView;

  public OneRmbCoursePayActivity_ViewBinding(OneRmbCoursePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneRmbCoursePayActivity_ViewBinding(final OneRmbCoursePayActivity target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mIvWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'mIvWx'", ImageView.class);
    target.mIvZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'mIvZfb'", ImageView.class);
    target.mTvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'mTvMoney2'", TextView.class);
    View view;
    // tv_wx is both a bound field and a click source, so one lookup is cast to TextView and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'mTvWx' and method 'onClick'");
    target.mTvWx = Utils.castView(view, R.id.tv_wx, "field 'mTvWx'", TextView.class);
    // The clickable views are kept so unbind can detach their listeners, which hold the activity.
    tvWxView = view;
    // Each listener drops rapid repeat taps, so a double tap on pay does not send two order
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zfb, "field 'mTvZfb' and method 'onClick'");
    target.mTvZfb = Utils.castView(view, R.id.tv_zfb, "field 'mTvZfb'", TextView.class);
    tvZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_pay has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneRmbCoursePayActivity target = this.target;
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPrice = null;
    target.mIvWx = null;
    target.mIvZfb = null;
    target.mTvMoney2 = null;
    target.mTvWx = null;
    target.mTvZfb = null;

    tvWxView.setOnClickListener(null);
    tvWxView = null;
    tvZfbView.setOnClickListener(null);
    tvZfbView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
