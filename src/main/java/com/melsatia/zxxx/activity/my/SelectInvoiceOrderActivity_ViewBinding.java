/*
 * Connects SelectInvoiceOrderActivity's list, refresh layout and two text views to its fields, and
 * routes clicks on the next and select-all controls to its onClick. The constructor stores the
 * clickable views so that unbind can remove their listeners and drop every reference in one pass.
 * unbind may run only once.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class SelectInvoiceOrderActivity_ViewBinding implements Unbinder {
  private SelectInvoiceOrderActivity target;

  /**
   * Kept only so that unbind can detach this view's listener; the same holds for the field below.
   */
  private View view2131296484;

  private View view2131297574;

  public SelectInvoiceOrderActivity_ViewBinding(SelectInvoiceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectInvoiceOrderActivity_ViewBinding(final SelectInvoiceOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvIgnore2 = Utils.findRequiredViewAsType(source, R.id.tv_ignore_2, "field 'mTvIgnore2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view2131297574 = view;
    // Each click is passed on with the clicked view, so onClick tells the controls apart by view
    // ID; the debouncing listener drops a second click that arrives too soon after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_all, "method 'onClick'");
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectInvoiceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;
    target.mTvMoney = null;
    target.mTvIgnore2 = null;

    // Removing the listeners stops them from holding on to the activity after unbind.
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
  }
}
