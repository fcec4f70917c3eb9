/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout in the inflated layout and stores
 * them in its fields, and unbind later clears them. findRequiredViewAsType throws if an id is
 * missing or has the wrong type, naming the field in its message.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class TodayLiveFragment_ViewBinding implements Unbinder {
  private TodayLiveFragment target;

  public TodayLiveFragment_ViewBinding(TodayLiveFragment target, View source) {
    this.target = target;

    target.mRvLive = Utils.findRequiredViewAsType(source, R.id.rv_live_history, "field 'mRvLive'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TodayLiveFragment target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLive = null;
    target.mRefreshLayout = null;
  }
}
