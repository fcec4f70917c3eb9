/*
 * Puts the six TextViews of MyVipActivity into its fields and routes taps on tv_button to its
 * onClick. unbind undoes both, nulling the fields and removing the listener; it must not be called
 * twice.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class MyVipActivity_ViewBinding implements Unbinder {
  private MyVipActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View tvButtonView;

  public MyVipActivity_ViewBinding(MyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
    this.target = target;

    View view;
    target.mTvIgnore1 = Utils.findRequiredViewAsType(source, R.id.tv_ignore_1, "field 'mTvIgnore1'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvIgnore2 = Utils.findRequiredViewAsType(source, R.id.tv_ignore_2, "field 'mTvIgnore2'", TextView.class);
    // The button is both a field and a click target, so it is found once as a plain View, cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'mTvButton' and method 'onClick'");
    target.mTvButton = Utils.castView(view, R.id.tv_button, "field 'mTvButton'", TextView.class);
    tvButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the current
    // one is done, so onClick is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'mTvVipTime'", TextView.class);
    target.mTvVipTime2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_time2, "field 'mTvVipTime2'", TextView.class);
  }

  @Override
  public void unbind() {
    MyVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means any later unbind hits the check above and throws.
    this.target = null;

    target.mTvIgnore1 = null;
    target.mTvNumber = null;
    target.mTvIgnore2 = null;
    target.mTvButton = null;
    target.mTvVipTime = null;
    target.mTvVipTime2 = null;

    // Removing the listener stops the view from keeping a reference to the activity through
    // target.
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
