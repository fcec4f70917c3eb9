/*
 * Looks up MyContractActivity's list and refresh layout by id under the given root and assigns
 * them to its fields. It fails at once if either view is missing or has the wrong type, and it
 * binds no click listeners. unbind sets the two fields to null and throws if it is called again.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class MyContractActivity_ViewBinding implements Unbinder {
  private MyContractActivity target;

  @UiThread
  public MyContractActivity_ViewBinding(MyContractActivity target) {
    // Searches the whole window content through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyContractActivity_ViewBinding(MyContractActivity target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;
  }
}
