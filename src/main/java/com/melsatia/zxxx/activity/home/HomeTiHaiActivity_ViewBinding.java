/*
 * Binds HomeTiHaiActivity's tab strip and ViewPager fields to views found by ID under a root view,
 * defaulting to the window's decor view, and nulls them on unbind. A missing or mistyped view
 * fails the lookup, and calling unbind twice throws IllegalStateException.
 */
package com.melsatia.zxxx.activity.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.melsatia.lxjy.R;

public class HomeTiHaiActivity_ViewBinding implements Unbinder {
  private HomeTiHaiActivity target;

  public HomeTiHaiActivity_ViewBinding(HomeTiHaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeTiHaiActivity_ViewBinding(HomeTiHaiActivity target, View source) {
    this.target = target;

    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeTiHaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTab = null;
    target.mViewPager = null;
  }
}
