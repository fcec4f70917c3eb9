/*
 * Connects AnswerAnalysisActivity's progress bar, pager and bottom-bar views to its fields found
 * under a root view. Four views, including view_bottom, send clicks to onClick through debouncing
 * listeners. unbind clears the fields and listeners and may run only once.
 */
package com.melsatia.zxxx.activity.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class AnswerAnalysisActivity_ViewBinding implements Unbinder {
  private AnswerAnalysisActivity target;

  private View ivScView;

  private View tvIgnore1View;

  private View tvDktView;

  /**
   * view_bottom has no field on the activity; it is held only so its listener can be removed.
   */
  private View viewBottomView;

  @UiThread
  public AnswerAnalysisActivity_ViewBinding(AnswerAnalysisActivity target) {
    // Binding against the decor view requires the layout to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerAnalysisActivity_ViewBinding(final AnswerAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time, naming the quoted field, if the id is missing or
    // has another type.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_sc, "field 'mIvSc' and method 'onClick'");
    target.mIvSc = Utils.castView(view, R.id.iv_sc, "field 'mIvSc'", ImageView.class);
    ivScView = view;
    // Debouncing merges rapid repeat taps into one onClick call, which limits duplicate favourite
    // requests.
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
    view = Utils.findRequiredView(source, R.id.tv_dkt, "field 'mTvDkt' and method 'onClick'");
    target.mTvDkt = Utils.castView(view, R.id.tv_dkt, "field 'mTvDkt'", TextView.class);
    tvDktView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound here, so the error text mentions the method alone.
    view = Utils.findRequiredView(source, R.id.view_bottom, "method 'onClick'");
    viewBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerAnalysisActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mViewPager = null;
    target.mIvSc = null;
    target.mTvIgnore1 = null;
    target.mTvDkt = null;

    // The listeners are detached so the views stop holding the anonymous classes, which reference
    // the activity.
    ivScView.setOnClickListener(null);
    ivScView = null;
    tvIgnore1View.setOnClickListener(null);
    tvIgnore1View = null;
    tvDktView.setOnClickListener(null);
    tvDktView = null;
    viewBottomView.setOnClickListener(null);
    viewBottomView = null;
  }
}
