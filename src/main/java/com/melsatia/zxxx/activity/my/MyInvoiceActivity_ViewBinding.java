/*
 * Wires MyInvoiceActivity's three invoice text views to its onClick method through debouncing
 * listeners, which drop rapid repeat taps. The views are kept in fields so that unbind can remove
 * the listeners.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class MyInvoiceActivity_ViewBinding implements Unbinder {
  private MyInvoiceActivity target;

  private View view7f09051a;

  private View view7f090505;

  private View view7f090504;

  public MyInvoiceActivity_ViewBinding(MyInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous listeners below can capture it and forward each click.
   */
  public MyInvoiceActivity_ViewBinding(final MyInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each view is stored before its listener is set, so unbind can later reach all three.
    view = Utils.findRequiredView(source, R.id.tv_make_invoice, "method 'onClick'");
    view7f09051a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_history, "method 'onClick'");
    view7f090505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_help, "method 'onClick'");
    view7f090504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops taps from calling into the activity after unbind.
    view7f09051a.setOnClickListener(null);
    view7f09051a = null;
    view7f090505.setOnClickListener(null);
    view7f090505 = null;
    view7f090504.setOnClickListener(null);
    view7f090504 = null;
  }
}
