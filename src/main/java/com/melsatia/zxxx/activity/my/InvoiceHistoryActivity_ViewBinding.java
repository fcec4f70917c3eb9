/*
 * Binds InvoiceHistoryActivity's RecyclerView and SmartRefreshLayout fields from the given view
 * tree and nulls them on unbind. initData uses both fields directly, so it relies on this binding
 * having run.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class InvoiceHistoryActivity_ViewBinding implements Unbinder {
  private InvoiceHistoryActivity target;

  public InvoiceHistoryActivity_ViewBinding(InvoiceHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required id is looked up in source; a missing view throws with the field name instead of
   * leaving a null field.
   */
  public InvoiceHistoryActivity_ViewBinding(InvoiceHistoryActivity target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceHistoryActivity target = this.target;
    // Clearing target first makes unbind single-use, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;
  }
}
