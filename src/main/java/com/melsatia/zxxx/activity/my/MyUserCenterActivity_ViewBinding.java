/*
 * Connects MyUserCenterActivity to its layout: five views are stored in fields, and eight views,
 * the avatar among them, get click listeners that forward to its onClick. Each clickable view is
 * also kept here so that unbind can detach its listener. Every lookup is required, so a missing id
 * or a wrong type stops construction with a message naming the field or method.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class MyUserCenterActivity_ViewBinding implements Unbinder {
  private MyUserCenterActivity target;

  /**
   * Held only so that unbind can remove the listeners; these views have no other use in this
   * class.
   */
  private View ivHeadView;
  private View tvUidView;
  private View tvNickNameView;
  private View tvTrueNameView;
  private View tvPasswordView;
  private View tvPhoneView;
  private View tvAddressView;
  private View tv2View;

  /**
   * Searches the window's decor view, so the layout must already be set.
   */
  public MyUserCenterActivity_ViewBinding(MyUserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyUserCenterActivity_ViewBinding(final MyUserCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.true_name_text = Utils.findRequiredViewAsType(source, R.id.true_name_text, "field 'true_name_text'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    // Found once and then cast, because iv_head is both a bound field and a click target, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    ivHeadView = view;
    // A click is dropped if it arrives before the re-enable from the previous click, posted to the
    // main thread, has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    // Views bound only for clicks have no activity field, so the message names the method instead.
    view = Utils.findRequiredView(source, R.id.tv_uid, "method 'onClick'");
    tvUidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "method 'onClick'");
    tvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_true_name, "method 'onClick'");
    tvTrueNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password, "method 'onClick'");
    tvPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onClick'");
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "method 'onClick'");
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyUserCenterActivity target = this.target;
    // The target is cleared before the fields, so any later call throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserName = null;
    target.true_name_text = null;
    target.mTvUserPhone = null;
    target.mIvHead = null;
    target.mTvIntroduce = null;

    // Each listener holds the activity as target, so removing them stops the views from calling
    // onClick on an unbound activity.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvUidView.setOnClickListener(null);
    tvUidView = null;
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    tvTrueNameView.setOnClickListener(null);
    tvTrueNameView = null;
    tvPasswordView.setOnClickListener(null);
    tvPasswordView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
  }
}
