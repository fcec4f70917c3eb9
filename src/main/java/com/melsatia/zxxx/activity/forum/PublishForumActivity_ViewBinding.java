/*
 * Binds the post screen's image list, text field, length label and publish button to the
 * activity's fields. Clicks on the publish button and the add-image view are sent to the
 * activity's onClick. Both views are kept here so unbind can detach their listeners and clear the
 * fields.
 */
package com.melsatia.zxxx.activity.forum;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

 // PublishForumActivity
public class PublishForumActivity_ViewBinding implements Unbinder {
  private PublishForumActivity target;

  /**
   * Holds the publish button so unbind can remove its listener.
   */
  private View view;

  /**
   * Holds the add-image view, which is looked up only for its click and not stored on the
   * activity.
   */
  private View view2;

  @UiThread
  public PublishForumActivity_ViewBinding(PublishForumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishForumActivity_ViewBinding(PublishForumActivity target, View source) {
    this.target = target;

    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'mTvLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish' and method 'onClick'");
    target.mTvPublish = Utils.castView(view, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.iv_img_add, "method 'onClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishForumActivity target = this.target;
    // Unbinding a second time throws here instead of reaching the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvImg = null;
    target.mEtContent = null;
    target.mTvLength = null;
    target.mTvPublish = null;

    // Removing the listeners drops the views' references to the activity.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
