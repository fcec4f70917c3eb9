/*
 * Looks up eight views in a layout and stores them in fields of MyLiveCourseDetailActivity, then
 * clears those fields again on unbind. The one-argument constructor searches the activity's whole
 * window decor view, and the two-argument one searches any given root. Each lookup is required, so
 * a missing id or a view of the wrong class makes construction fail with a message naming the
 * field.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class MyLiveCourseDetailActivity_ViewBinding implements Unbinder {
  private MyLiveCourseDetailActivity target;

  /**
   * Uses the decor view as the search root, so the activity's content view must already be set
   * when this is built.
   */
  public MyLiveCourseDetailActivity_ViewBinding(MyLiveCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyLiveCourseDetailActivity_ViewBinding(MyLiveCourseDetailActivity target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvXxjd = Utils.findRequiredViewAsType(source, R.id.tv_xxjd, "field 'mTvXxjd'", TextView.class);
    target.mTvIgnore2 = Utils.findRequiredViewAsType(source, R.id.tv_ignore_2, "field 'mTvIgnore2'", TextView.class);
    target.mTvYz = Utils.findRequiredViewAsType(source, R.id.tv_yz, "field 'mTvYz'", TextView.class);
    target.mTvIgnore3 = Utils.findRequiredViewAsType(source, R.id.tv_ignore_3, "field 'mTvIgnore3'", TextView.class);
    target.mTvZts = Utils.findRequiredViewAsType(source, R.id.tv_zts, "field 'mTvZts'", TextView.class);
    target.mTvIgnore4 = Utils.findRequiredViewAsType(source, R.id.tv_ignore_4, "field 'mTvIgnore4'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLiveCourseDetailActivity target = this.target;
    // A second unbind fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;
    target.mTvXxjd = null;
    target.mTvIgnore2 = null;
    target.mTvYz = null;
    target.mTvIgnore3 = null;
    target.mTvZts = null;
    target.mTvIgnore4 = null;
  }
}
