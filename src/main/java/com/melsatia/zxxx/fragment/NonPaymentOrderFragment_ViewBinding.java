/*
 * Connects NonPaymentOrderFragment to its layout. The constructor finds the list and refresh views
 * in the inflated view and stores them in the fragment's fields. unbind clears those fields again,
 * so it must follow construction and may run only once.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class NonPaymentOrderFragment_ViewBinding implements Unbinder {
  private NonPaymentOrderFragment target;

  public NonPaymentOrderFragment_ViewBinding(NonPaymentOrderFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NonPaymentOrderFragment target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it
    // before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;
  }
}
