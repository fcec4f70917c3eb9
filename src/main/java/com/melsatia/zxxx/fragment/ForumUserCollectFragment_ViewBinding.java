/*
 * Binds the list and the refresh layout of a ForumUserCollectFragment by id from the given root
 * view, throwing if either id is missing or the view has the wrong type. unbind clears both
 * fields, and a second unbind throws.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class ForumUserCollectFragment_ViewBinding implements Unbinder {
  private ForumUserCollectFragment target;

  public ForumUserCollectFragment_ViewBinding(ForumUserCollectFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ForumUserCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails at the check above.
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;
  }
}
