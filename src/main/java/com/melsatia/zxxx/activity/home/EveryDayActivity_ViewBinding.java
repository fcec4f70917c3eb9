/*
 * Connects EveryDayActivity's annotated view fields to views looked up by id, and clears them
 * again on unbind.
 */
package com.melsatia.zxxx.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class EveryDayActivity_ViewBinding implements Unbinder {
  private EveryDayActivity target;

  /**
   * Searches the whole window from its decor view, so the layout must already be set or the
   * required lookups fail.
   */
  public EveryDayActivity_ViewBinding(EveryDayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EveryDayActivity_ViewBinding(EveryDayActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id throws with a message naming the field, and the typed
    // variant also casts to the declared class.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar1 = Utils.findRequiredViewAsType(source, R.id.toolbar1, "field 'mToolbar1'", Toolbar.class);
    target.mFlBar = Utils.findRequiredViewAsType(source, R.id.fl_bar, "field 'mFlBar'", FrameLayout.class);
    // mViewBg is a plain View, so no cast is needed.
    target.mViewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'mViewBg'");
  }

  @Override
  public void unbind() {
    EveryDayActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;
    target.mTvTitle = null;
    target.mToolbar1 = null;
    target.mFlBar = null;
    target.mViewBg = null;
  }
}
