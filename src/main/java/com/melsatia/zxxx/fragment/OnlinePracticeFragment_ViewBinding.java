/*
 * Fills OnlinePracticeFragment's list and refresh fields from the given view by id. Each lookup is
 * required and fails, naming the field, if a view is missing or of another type. unbind may run
 * once: it drops the target, then clears both fields, and a second call throws.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class OnlinePracticeFragment_ViewBinding implements Unbinder {
  private OnlinePracticeFragment target;

  public OnlinePracticeFragment_ViewBinding(OnlinePracticeFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OnlinePracticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;
  }
}
