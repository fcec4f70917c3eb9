/*
 * Binds PaymentOrderFragment's list and refresh views by id from the inflated layout. Each lookup
 * is required and fails, naming the field, when a view is missing or of the wrong type. unbind
 * releases the target first, then nulls both fields, and throws if called again.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class PaymentOrderFragment_ViewBinding implements Unbinder {
  private PaymentOrderFragment target;

  public PaymentOrderFragment_ViewBinding(PaymentOrderFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PaymentOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;
  }
}
