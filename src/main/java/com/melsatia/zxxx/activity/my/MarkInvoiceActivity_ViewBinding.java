/*
 * Binds the views of the MarkInvoiceActivity layout to the activity's fields and sends clicks on
 * the two radio buttons and on tv_button to the activity's onClick(View). The constructor looks up
 * each view by id under a root view and fails at once if a view is missing or has the wrong type.
 * It also keeps the three clicked views so that unbind can detach their listeners. unbind may run
 * only once, and afterwards every bound field on the activity is null.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class MarkInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and then set to null, which is how a second unbind call is detected.
   */
  private MarkInvoiceActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view; radio2View and tvButtonView
   * serve the same purpose.
   */
  private View radio1View;

  private View radio2View;

  private View tvButtonView;

  @UiThread
  public MarkInvoiceActivity_ViewBinding(MarkInvoiceActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarkInvoiceActivity_ViewBinding(final MarkInvoiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.radio1, "field 'mRadio1' and method 'onClick'");
    target.mRadio1 = Utils.castView(view, R.id.radio1, "field 'mRadio1'", AppCompatRadioButton.class);
    radio1View = view;
    // The debouncing listener collapses rapid repeated clicks, so a fast double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "field 'mRadio2' and method 'onClick'");
    target.mRadio2 = Utils.castView(view, R.id.radio2, "field 'mRadio2'", AppCompatRadioButton.class);
    radio2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views only receive fields and get no listeners, so unbind just nulls them.
    target.mTvIgnore4 = Utils.findRequiredViewAsType(source, R.id.tv_ignore_4, "field 'mTvIgnore4'", TextView.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mNumberView = Utils.findRequiredView(source, R.id.number_view, "field 'mNumberView'");
    target.mEtHead = Utils.findRequiredViewAsType(source, R.id.et_head, "field 'mEtHead'", EditText.class);
    target.mEtMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'mEtMark'", EditText.class);
    target.mEtMailbox = Utils.findRequiredViewAsType(source, R.id.et_mailbox, "field 'mEtMailbox'", EditText.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // tv_button has no field on the activity; only its click listener is bound, and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_button, "method 'onClick'");
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkInvoiceActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadio1 = null;
    target.mRadio2 = null;
    target.mTvIgnore4 = null;
    target.mEtNumber = null;
    target.mTvNumber = null;
    target.mNumberView = null;
    target.mEtHead = null;
    target.mEtMark = null;
    target.mEtMailbox = null;
    target.mTvMoney = null;

    // Clearing each listener stops the views from holding anonymous listeners that reference the
    // activity.
    radio1View.setOnClickListener(null);
    radio1View = null;
    radio2View.setOnClickListener(null);
    radio2View = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
