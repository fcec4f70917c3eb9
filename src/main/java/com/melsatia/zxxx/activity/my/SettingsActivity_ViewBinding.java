/*
 * Routes clicks on the settings screen's cache, feedback and exit views to
 * SettingsActivity.onClick, and keeps each view so that unbind can remove its listener. No fields
 * of the activity are set. unbind clears the target and the three views, and may run only once.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View view2131297476;

  private View view2131297514;

  private View view2131296453;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // All three views share one handler, so onClick must switch on the view ID; each lookup throws
    // if the layout lacks that ID.
    view = Utils.findRequiredView(source, R.id.tv_clean_cache, "method 'onClick'");
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    view2131297514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_exit, "method 'onClick'");
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131297514.setOnClickListener(null);
    view2131297514 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
  }
}
