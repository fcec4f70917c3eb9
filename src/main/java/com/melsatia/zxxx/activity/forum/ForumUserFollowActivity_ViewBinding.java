/*
 * Finds the activity's tab strip and pager in a view tree, assigns them to its fields, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that tree, so
 * the content view must already be set.
 */
package com.melsatia.zxxx.activity.forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.melsatia.lxjy.R;

 //ForumUserFollowActivity
public class ForumUserFollowActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, after which null marks the bindings as cleared.
   */
  private ForumUserFollowActivity target;

  @UiThread
  public ForumUserFollowActivity_ViewBinding(ForumUserFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumUserFollowActivity_ViewBinding(ForumUserFollowActivity target, View source) {
    this.target = target;

    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumUserFollowActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTab = null;
    target.mViewPager = null;
  }
}
