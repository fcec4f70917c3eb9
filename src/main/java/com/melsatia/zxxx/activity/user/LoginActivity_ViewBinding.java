/*
 * Connects LoginActivity's view fields to the views in its layout and sends taps on nine views to
 * LoginActivity.onClick. The constructor looks up each view by id and casts it into its target
 * field. For each clickable view it keeps the View in a private field and attaches a
 * DebouncingOnClickListener. unbind reverses all of this: it clears the target's fields, detaches
 * every listener and drops the stored views. It can run only once per binding.
 */
package com.melsatia.zxxx.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.view.MyVideoView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * Each of these fields keeps one clicked view so unbind can remove its listener; for example,
   * this one holds the iv_back view stored in the constructor.
   */
  private View view7f09029b;

  private View view7f0902aa;

  private View view7f0904bf;

  private View view7f0904a9;

  private View view7f090545;

  private View view7f0901b6;

  private View view7f0901db;

  private View view7f090577;

  private View view7f09054c;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field description goes into that error message.
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideo'", MyVideoView.class);
    // Views that are both fields and click targets are found once and then cast, so the field and
    // the listener share the same View instance.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f09029b = view;
    // The debouncing listener drops rapid repeat taps, then hands the view to onClick, which
    // chooses an action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ignore_1 = Utils.findRequiredViewAsType(source, R.id.tv_ignore_1, "field 'tv_ignore_1'", TextView.class);
    target.password_login_ll = Utils.findRequiredViewAsType(source, R.id.password_login_ll, "field 'password_login_ll'", LinearLayout.class);
    target.register_ll = Utils.findRequiredViewAsType(source, R.id.register_ll, "field 'register_ll'", LinearLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'mIvEye' and method 'onClick'");
    target.mIvEye = Utils.castView(view, R.id.iv_eye, "field 'mIvEye'", ImageView.class);
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'mTvButton' and method 'onClick'");
    target.mTvButton = Utils.castView(view, R.id.tv_button, "field 'mTvButton'", TextView.class);
    view7f0904bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_regist, "field 'mRegister' and method 'onClick'");
    target.mRegister = Utils.castView(view, R.id.tv_account_regist, "field 'mRegister'", TextView.class);
    view7f0904a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_register_phone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'et_register_phone'", EditText.class);
    target.et_register_password = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'et_register_password'", EditText.class);
    target.et_phone_code = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'et_phone_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_code, "field 'tv_phone_code' and method 'onClick'");
    target.tv_phone_code = Utils.castView(view, R.id.tv_phone_code, "field 'tv_phone_code'", TextView.class);
    view7f090545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_register_course, "field 'et_register_course' and method 'onClick'");
    target.et_register_course = Utils.castView(view, R.id.et_register_course, "field 'et_register_course'", TextView.class);
    view7f0901b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // forget_pass_text and the two agreement links have no field in the activity; only their views
    // are kept so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.forget_pass_text, "method 'onClick'");
    view7f0901db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    view7f090577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onClick'");
    view7f09054c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later access to them through the
    // activity throws NullPointerException.
    target.mVideo = null;
    target.iv_back = null;
    target.tv_ignore_1 = null;
    target.password_login_ll = null;
    target.register_ll = null;
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.mIvEye = null;
    target.mTvButton = null;
    target.mRegister = null;
    target.et_register_phone = null;
    target.et_register_password = null;
    target.et_phone_code = null;
    target.tv_phone_code = null;
    target.et_register_course = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener, and then the stored view is dropped.
    view7f09029b.setOnClickListener(null);
    view7f09029b = null;
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f0904bf.setOnClickListener(null);
    view7f0904bf = null;
    view7f0904a9.setOnClickListener(null);
    view7f0904a9 = null;
    view7f090545.setOnClickListener(null);
    view7f090545 = null;
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
    view7f090577.setOnClickListener(null);
    view7f090577 = null;
    view7f09054c.setOnClickListener(null);
    view7f09054c = null;
  }
}
