/*
 * Wires CouponExpiredFragment's list and refresh layout from the inflated view. ButterKnife.bind
 * in BaseFragment creates it by the class-name convention, and unbind releases the references.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class CouponExpiredFragment_ViewBinding implements Unbinder {
  private CouponExpiredFragment target;

  public CouponExpiredFragment_ViewBinding(CouponExpiredFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and it
    // names the field in the message.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CouponExpiredFragment target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;
  }
}
