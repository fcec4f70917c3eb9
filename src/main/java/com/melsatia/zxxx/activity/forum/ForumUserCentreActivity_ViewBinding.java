/*
 * Fills the user-centre page's list and total-time fields by id, and routes back-button clicks to
 * the page's `onClick`. Unbind clears the fields and removes the click listener.
 */
package com.melsatia.zxxx.activity.forum;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class ForumUserCentreActivity_ViewBinding implements Unbinder {
  private ForumUserCentreActivity target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View ivBackView;

  @UiThread
  public ForumUserCentreActivity_ViewBinding(ForumUserCentreActivity activity) {
    // Searches from the decor view, so the content view must already be set; a missing id makes
    // the lookup throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ForumUserCentreActivity_ViewBinding(final ForumUserCentreActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.total_time = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'total_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // `DebouncingOnClickListener` drops rapid repeated clicks and passes one click at a time on to
    // `onClick`.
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
    ForumUserCentreActivity target = this.target;
    // Nulling `target` here makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.total_time = null;

    // Removes the listener so the view no longer holds a reference to the page after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
