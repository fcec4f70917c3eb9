/*
 * Wires FeedbackActivity to its layout by finding the two EditTexts and the commit button in the
 * source view. It stores the views in the activity's fields and sends button clicks to
 * target.onClick. unbind undoes this once, clearing the fields and the click listener; a second
 * unbind throws IllegalStateException.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View btnCommitView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The decor view covers the whole window, so setContentView must already have run or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mEtMailbox = Utils.findRequiredViewAsType(source, R.id.et_mailbox, "field 'mEtMailbox'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
    // The debouncing listener ignores a click that arrives while a previous click is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mEtMailbox = null;

    // btnCommitView is kept only so the listener can be detached here.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
