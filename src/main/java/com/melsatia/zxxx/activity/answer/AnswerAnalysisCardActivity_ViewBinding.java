/*
 * Connects AnswerAnalysisCardActivity's title text and grid list to its fields by id, and clears
 * them in unbind. No click listeners are bound here, since the grid handles taps through its
 * adapter.
 */
package com.melsatia.zxxx.activity.answer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class AnswerAnalysisCardActivity_ViewBinding implements Unbinder {
  private AnswerAnalysisCardActivity target;

  @UiThread
  public AnswerAnalysisCardActivity_ViewBinding(AnswerAnalysisCardActivity target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerAnalysisCardActivity_ViewBinding(AnswerAnalysisCardActivity target, View source) {
    this.target = target;

    // Fails at bind time, naming the quoted field, if tv_title2 is missing or is not a TextView.
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle2'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerAnalysisCardActivity target = this.target;
    // Calling unbind twice throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle2 = null;
    target.mRvList = null;
  }
}
