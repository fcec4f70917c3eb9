/*
 * Binds XueXiActivity's tab strip and pager fields to views found by id under a root view (by
 * default the window's decor view) and clears them on unbind. A missing view, or one of another
 * type, makes the lookup throw with the field named in the message.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.melsatia.lxjy.R;

public class XueXiActivity_ViewBinding implements Unbinder {
  private XueXiActivity target;

  public XueXiActivity_ViewBinding(XueXiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XueXiActivity_ViewBinding(XueXiActivity target, View source) {
    this.target = target;

    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    XueXiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw above instead of clearing the fields
    // again.
    this.target = null;

    target.mSlidingTab = null;
    target.viewpager = null;
  }
}
