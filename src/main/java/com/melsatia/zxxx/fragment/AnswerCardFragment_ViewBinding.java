/*
 * Binds AnswerCardFragment's layout to its fields: a list, three text views, and two click targets
 * whose taps both go to the fragment's onClick(View), which receives the tapped view to tell them
 * apart. The constructor must run on the inflated layout before the fragment reads those fields.
 * unbind then nulls them, detaches both listeners, and may run only once.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class AnswerCardFragment_ViewBinding implements Unbinder {
  private AnswerCardFragment target;

  /**
   * Kept only so unbind can remove the listener from this view; the next field does the same for
   * the second click target.
   */
  private View view7f090513;

  private View view7f090511;

  public AnswerCardFragment_ViewBinding(final AnswerCardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has a different type; the
    // quoted text names the member in that error.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvYd = Utils.findRequiredViewAsType(source, R.id.tv_yd, "field 'mTvYd'", TextView.class);
    target.mTvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'mTvWd'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jxdt, "method 'onClick'");
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jj, "method 'onClick'");
    view7f090511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerCardFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mTvYd = null;
    target.mTvWd = null;
    target.mTvTitle = null;

    view7f090513.setOnClickListener(null);
    view7f090513 = null;
    view7f090511.setOnClickListener(null);
    view7f090511 = null;
  }
}
