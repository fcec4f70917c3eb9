/*
 * Connects FreeDataPreviewActivity's content frame, progress bar and hint text to views found by
 * id, and clears them on unbind.
 */
package com.melsatia.zxxx.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class FreeDataPreviewActivity_ViewBinding implements Unbinder {
  private FreeDataPreviewActivity target;

  public FreeDataPreviewActivity_ViewBinding(FreeDataPreviewActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FreeDataPreviewActivity_ViewBinding(FreeDataPreviewActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or has another type.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    FreeDataPreviewActivity target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.mProgress = null;
    target.mTvHint = null;
  }
}
