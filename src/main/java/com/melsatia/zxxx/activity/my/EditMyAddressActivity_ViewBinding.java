/*
 * Binds the five form fields of the address editor by id and routes clicks on the region field,
 * the delete button and the save button to the activity's onClick. The three clickable views are
 * kept in fields so unbind can remove their listeners.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class EditMyAddressActivity_ViewBinding implements Unbinder {
  private EditMyAddressActivity target;

  /**
   * Holds the et_address view so unbind can clear its click listener.
   */
  private View view7f0901a3;

  /**
   * Holds the tv_del view for the same reason.
   */
  private View view7f0904d9;

  /**
   * Holds the bt_save view for the same reason.
   */
  private View view7f0900c7;

  public EditMyAddressActivity_ViewBinding(EditMyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditMyAddressActivity_ViewBinding(final EditMyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // et_address is both a field and a click target, so it is looked up once, cast to TextView and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.et_address, "field 'mEtAddress' and method 'onClick'");
    target.mEtAddress = Utils.castView(view, R.id.et_address, "field 'mEtAddress'", TextView.class);
    view7f0901a3 = view;
    // A debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEtDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'mEtDetailedAddress'", EditText.class);
    target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'mCbDefault'", CheckBox.class);
    // tv_del has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onClick'");
    view7f0904d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    view7f0900c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditMyAddressActivity target = this.target;
    // A second unbind throws; the target is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtAddress = null;
    target.mEtDetailedAddress = null;
    target.mCbDefault = null;

    // Listeners are removed so these views no longer call into the activity after unbind.
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f0904d9.setOnClickListener(null);
    view7f0904d9 = null;
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
  }
}
