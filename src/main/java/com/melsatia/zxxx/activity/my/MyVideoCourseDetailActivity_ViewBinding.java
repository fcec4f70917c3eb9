/*
 * Finds the list and refresh layout of MyVideoCourseDetailActivity by id and puts them in its
 * fields; unbind sets them back to null.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class MyVideoCourseDetailActivity_ViewBinding implements Unbinder {
  private MyVideoCourseDetailActivity target;

  public MyVideoCourseDetailActivity_ViewBinding(MyVideoCourseDetailActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyVideoCourseDetailActivity_ViewBinding(MyVideoCourseDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of another type, naming the field in
    // the message.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyVideoCourseDetailActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;
  }
}
