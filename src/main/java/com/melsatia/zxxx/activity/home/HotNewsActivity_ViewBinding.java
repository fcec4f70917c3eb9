/*
 * Binds HotNewsActivity's list and refresh-layout fields to views found by ID under a root view,
 * defaulting to the window's decor view, and clears them on unbind. findRequiredViewAsType fails
 * for a missing or mistyped view, and a second unbind throws IllegalStateException because target
 * is nulled first.
 */
package com.melsatia.zxxx.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class HotNewsActivity_ViewBinding implements Unbinder {
  private HotNewsActivity target;

  public HotNewsActivity_ViewBinding(HotNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotNewsActivity_ViewBinding(HotNewsActivity target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HotNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;
  }
}
