/*
 * Connects KnowledgeSearchResultActivity's refresh layout and list fields to views found under the
 * given root, which is the window's decor view when the one-argument constructor is used. Both
 * lookups are required and fail if the id is missing or has another type. unbind clears the
 * fields, and a second call throws.
 */
package com.melsatia.zxxx.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class KnowledgeSearchResultActivity_ViewBinding implements Unbinder {
  private KnowledgeSearchResultActivity target;

  public KnowledgeSearchResultActivity_ViewBinding(KnowledgeSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeSearchResultActivity_ViewBinding(KnowledgeSearchResultActivity target,
      View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KnowledgeSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail on the check above.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvList = null;
  }
}
