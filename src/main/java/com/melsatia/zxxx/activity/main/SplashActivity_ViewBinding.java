/*
 * Binds SplashActivity's image and skip label. The constructor finds both by id in the given root,
 * stores them in mIvImg and mTvSkip, and forwards their clicks through debouncing listeners to
 * target.onClick, which tells them apart by view id. unbind may run once; it clears both fields
 * and detaches the listeners.
 */
package com.melsatia.zxxx.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View ivImgView;

  private View tvSkipView;

  /**
   * Searches the decor view, so the splash layout must be set before this runs.
   */
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'mIvImg' and method 'onClick'");
    target.mIvImg = Utils.castView(view, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onClick'");
    target.mTvSkip = Utils.castView(view, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // The target field doubles as the cleared marker, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvSkip = null;

    ivImgView.setOnClickListener(null);
    ivImgView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
