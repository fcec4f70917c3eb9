/*
 * Assigns MyKnowledgeCollectionFragment's list and refresh layout from a root view, and clears
 * them again on unbind. Both ids are required, so a missing one throws while the binding is
 * constructed.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class MyKnowledgeCollectionFragment_ViewBinding implements Unbinder {
  private MyKnowledgeCollectionFragment target;

  public MyKnowledgeCollectionFragment_ViewBinding(MyKnowledgeCollectionFragment target,
      View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyKnowledgeCollectionFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;
  }
}
