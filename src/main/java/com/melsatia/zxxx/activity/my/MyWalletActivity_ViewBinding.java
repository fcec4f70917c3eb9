/*
 * ButterKnife binding for MyWalletActivity. The constructor finds each annotated view by id under
 * the given root, casts it into the activity field and gives the five clickable views debouncing
 * listeners that forward to onClick. Those five views are kept so unbind can detach their
 * listeners. unbind nulls every field and can run only once.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.view.CustomGridView;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private MyWalletActivity target;

  /**
   * Kept, like the other four views below, only so unbind can remove the click listener.
   */
  private View wxRlView;

  private View zfbRlView;

  private View transferRlView;

  private View tvAddImgView;

  private View tvPayView;

  /**
   * With no explicit root, views are searched under the activity's decor view.
   */
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.price_text = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'price_text'", TextView.class);
    target.wallet_edit = Utils.findRequiredViewAsType(source, R.id.wallet_edit, "field 'wallet_edit'", EditText.class);
    // findRequiredView fails with the given description when the id is not in the layout; castView
    // then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.wx_rl, "field 'wx_rl' and method 'onClick'");
    target.wx_rl = Utils.castView(view, R.id.wx_rl, "field 'wx_rl'", RelativeLayout.class);
    wxRlView = view;
    // The debouncing listener drops repeated clicks in quick succession before handing the view to
    // onClick, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wx_select_image = Utils.findRequiredViewAsType(source, R.id.wx_select_image, "field 'wx_select_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zfb_rl, "field 'zfb_rl' and method 'onClick'");
    target.zfb_rl = Utils.castView(view, R.id.zfb_rl, "field 'zfb_rl'", RelativeLayout.class);
    zfbRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zfb_select_image = Utils.findRequiredViewAsType(source, R.id.zfb_select_image, "field 'zfb_select_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.transfer_rl, "field 'transfer_rl' and method 'onClick'");
    target.transfer_rl = Utils.castView(view, R.id.transfer_rl, "field 'transfer_rl'", RelativeLayout.class);
    transferRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.transfer_select_image = Utils.findRequiredViewAsType(source, R.id.transfer_select_image, "field 'transfer_select_image'", ImageView.class);
    target.grid_show_select = Utils.findRequiredViewAsType(source, R.id.grid_show_select, "field 'grid_show_select'", CustomGridView.class);
    target.ll_img_list = Utils.findRequiredViewAsType(source, R.id.ll_img_list, "field 'll_img_list'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_img, "field 'tv_add_img' and method 'onClick'");
    target.tv_add_img = Utils.castView(view, R.id.tv_add_img, "field 'tv_add_img'", TextView.class);
    tvAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws here instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price_text = null;
    target.wallet_edit = null;
    target.wx_rl = null;
    target.wx_select_image = null;
    target.zfb_rl = null;
    target.zfb_select_image = null;
    target.transfer_rl = null;
    target.transfer_select_image = null;
    target.grid_show_select = null;
    target.ll_img_list = null;
    target.tv_add_img = null;
    target.tv_pay = null;

    // Removing the listeners stops the view tree from holding references back to the activity
    // through these inner classes.
    wxRlView.setOnClickListener(null);
    wxRlView = null;
    zfbRlView.setOnClickListener(null);
    zfbRlView = null;
    transferRlView.setOnClickListener(null);
    transferRlView = null;
    tvAddImgView.setOnClickListener(null);
    tvAddImgView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
