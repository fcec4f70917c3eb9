/*
 * Binds MyCuoTiActivity's RecyclerView and refresh layout fields by view id, from the decor view
 * or from a given root. unbind clears them once and throws if called again.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class MyCuoTiActivity_ViewBinding implements Unbinder {
  private MyCuoTiActivity target;

  public MyCuoTiActivity_ViewBinding(MyCuoTiActivity target) {
    // The decor view holds the views only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MyCuoTiActivity_ViewBinding(MyCuoTiActivity target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCuoTiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored activity before the fields makes any second unbind throw at the check
    // above.
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;
  }
}
