/*
 * Fills the search-result page's list and refresh layout fields from its layout by id, and clears
 * them again on unbind.
 */
package com.melsatia.zxxx.activity.forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class ForumSearchResultActivity_ViewBinding implements Unbinder {
  private ForumSearchResultActivity target;

  @UiThread
  public ForumSearchResultActivity_ViewBinding(ForumSearchResultActivity target) {
    // Uses the decor view as the search root, so the content view must be set first; a missing id
    // makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumSearchResultActivity_ViewBinding(ForumSearchResultActivity target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumSearchResultActivity target = this.target;
    // Nulling `target` first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;
  }
}
