/*
 * Connects AnswerActivity's view fields to views found under a root view, and routes clicks on
 * three of those views to the activity's onClick through debouncing listeners. The constructor
 * must run before the activity uses any bound field. unbind undoes everything once: it clears the
 * fields on the activity and detaches the listeners.
 */
package com.melsatia.zxxx.activity.answer;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class AnswerActivity_ViewBinding implements Unbinder {
  private AnswerActivity target;

  /**
   * Click-bound views are kept here so unbind can remove their listeners after the activity's own
   * fields are nulled.
   */
  private View ivScView;

  private View tvIgnore1View;

  private View tvDktView;

  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time, naming the quoted field, if the id is absent or
    // the view is not of the given class.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mGroupBottom = Utils.findRequiredViewAsType(source, R.id.group_bottom, "field 'mGroupBottom'", Group.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", Chronometer.class);
    View view;
    // The view is looked up once and reused both for the typed field and as the click source, so
    // both refer to the same widget.
    view = Utils.findRequiredView(source, R.id.iv_sc, "field 'mIvSc' and method 'onClick'");
    target.mIvSc = Utils.castView(view, R.id.iv_sc, "field 'mIvSc'", ImageView.class);
    ivScView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onClick runs once per burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ignore_1, "field 'mTvIgnore1' and method 'onClick'");
    target.mTvIgnore1 = Utils.castView(view, R.id.tv_ignore_1, "field 'mTvIgnore1'", TextView.class);
    tvIgnore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'mTvTime2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dkt, "field 'mTvDkt' and method 'onClick'");
    target.mTvDkt = Utils.castView(view, R.id.tv_dkt, "field 'mTvDkt'", TextView.class);
    tvDktView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mask_rl = Utils.findRequiredViewAsType(source, R.id.mask_rl, "field 'mask_rl'", RelativeLayout.class);
    target.mask_image = Utils.findRequiredViewAsType(source, R.id.mask_image, "field 'mask_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerActivity target = this.target;
    // Calling unbind a second time throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mProgress = null;
    target.mGroupBottom = null;
    target.mTvTime = null;
    target.mIvSc = null;
    target.mTvIgnore1 = null;
    target.mTvTime2 = null;
    target.mTvDkt = null;
    target.mask_rl = null;
    target.mask_image = null;

    // Detaching listeners releases the anonymous classes, which hold a reference to the activity.
    ivScView.setOnClickListener(null);
    ivScView = null;
    tvIgnore1View.setOnClickListener(null);
    tvIgnore1View = null;
    tvDktView.setOnClickListener(null);
    tvDktView = null;
  }
}
