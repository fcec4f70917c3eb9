/*
 * Wires AuthenticationActivity's three text fields and its save button to views under a root view,
 * and undoes this on unbind. The button view is kept in a field so unbind can remove its listener,
 * which otherwise would keep holding the activity.
 */
package com.melsatia.zxxx.activity.order;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View btSaveView;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtSfzNumber = Utils.findRequiredViewAsType(source, R.id.et_sfz_number, "field 'mEtSfzNumber'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    btSaveView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two sign
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtSfzNumber = null;

    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
