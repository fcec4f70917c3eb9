/*
 * Binds the seven TextViews and the plain View of InvoiceHistoryDetailActivity by id from the
 * given view tree, and nulls each of them on unbind. Every lookup is required, so a layout missing
 * one of these ids fails at bind time with the field name in the error. Without that check the
 * failure would appear later as a null reference.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class InvoiceHistoryDetailActivity_ViewBinding implements Unbinder {
  private InvoiceHistoryDetailActivity target;

  public InvoiceHistoryDetailActivity_ViewBinding(InvoiceHistoryDetailActivity target) {
    // The decor view covers the whole window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceHistoryDetailActivity_ViewBinding(InvoiceHistoryDetailActivity target,
      View source) {
    this.target = target;

    target.mTvInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status, "field 'mTvInvoiceStatus'", TextView.class);
    target.mTvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'mTvInvoiceTitle'", TextView.class);
    target.mTvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number, "field 'mTvInvoiceNumber'", TextView.class);
    target.mTvInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tv_invoice_content, "field 'mTvInvoiceContent'", TextView.class);
    target.mTvInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoice_money, "field 'mTvInvoiceMoney'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvIgnore_4 = Utils.findRequiredViewAsType(source, R.id.tv_ignore_4, "field 'mTvIgnore_4'", TextView.class);
    // number_view is looked up without a type check because its field is a plain View.
    target.mNumberView = Utils.findRequiredView(source, R.id.number_view, "field 'mNumberView'");
  }

  @Override
  public void unbind() {
    InvoiceHistoryDetailActivity target = this.target;
    // target also works as the bound flag: it is nulled on the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbound.
    target.mTvInvoiceStatus = null;
    target.mTvInvoiceTitle = null;
    target.mTvInvoiceNumber = null;
    target.mTvInvoiceContent = null;
    target.mTvInvoiceMoney = null;
    target.mTvEmail = null;
    target.mTvIgnore_4 = null;
    target.mNumberView = null;
  }
}
