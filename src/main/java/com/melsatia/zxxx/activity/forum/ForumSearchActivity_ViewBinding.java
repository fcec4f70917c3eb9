/*
 * Fills the search page's four view fields from its layout by id, and clears them again on unbind.
 */
package com.melsatia.zxxx.activity.forum;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class ForumSearchActivity_ViewBinding implements Unbinder {
  private ForumSearchActivity target;

  @UiThread
  public ForumSearchActivity_ViewBinding(ForumSearchActivity target) {
    // Searching starts from the window's decor view, so the content view must already be set;
    // `findRequiredViewAsType` throws if an id is missing or has the wrong type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumSearchActivity_ViewBinding(ForumSearchActivity target, View source) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.mRlHotSearch = Utils.findRequiredViewAsType(source, R.id.rl_hot_search, "field 'mRlHotSearch'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumSearchActivity target = this.target;
    // A second call to unbind throws, because `target` is nulled here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_search = null;
    target.mRlHotSearch = null;
    target.mRefreshLayout = null;
  }
}
