/*
 * Connects MyFragment's view fields and its onClick handler to the views under a given root. The
 * constructor looks up each required id, casts it where the fragment keeps a field, and attaches a
 * debouncing listener that passes the tapped view to target.onClick. Seventeen views get the
 * listener and ten are written into fragment fields. Eight of them are both, tv_nick_name and
 * iv_vip_logo are fields only, and nine are click-only. unbind undoes all of this once: it clears
 * the fragment's fields, removes every listener and drops the stored views, so a second call
 * fails.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private MyFragment target;

  /**
   * Each stored view is kept only so that unbind can remove the listener it was given.
   */
  private View ivUserHeadView;
  private View btLoginView;
  private View ivMessageView;
  private View tvWdkcView;
  private View tvMyCtView;
  private View tvWdscView;
  private View tvOrderView;
  private View tvUserWalletView;
  private View myOrderView;
  private View tvContractView;
  private View tvCouponView;
  private View tvInvoiceView;
  private View tvAboutView;
  private View tvSettingsView;
  private View ivMyVipBgView;
  private View tvDataView;
  private View tvUserCenterView;

  /**
   * source must contain every id looked up below. A missing one makes the lookup throw an
   * IllegalStateException, and the description string names the field or method that needed it.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the view is found once and then
    // cast. castView fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'mIvUserHead' and method 'onClick'");
    target.mIvUserHead = Utils.castView(view, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
    ivUserHeadView = view;
    // DebouncingOnClickListener ignores taps that arrive while an earlier tap is still pending, so
    // a quick double tap starts one screen. It hands the view to onClick, whose switch reads the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only as fields get no listener, so no View is stored for unbind to clean up.
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mIvVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_vip_logo, "field 'mIvVipLogo'", ImageView.class);
    // The login button is bound like the avatar: cast to Button for the field, and given a
    // listener so that a logged-out tap reaches onClick.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'mBtLogin' and method 'onClick'");
    target.mBtLogin = Utils.castView(view, R.id.bt_login, "field 'mBtLogin'", Button.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onClick'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdkc, "field 'mTvWdkc' and method 'onClick'");
    target.mTvWdkc = Utils.castView(view, R.id.tv_wdkc, "field 'mTvWdkc'", TextView.class);
    tvWdkcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_ct, "field 'mTvMyCt' and method 'onClick'");
    target.mTvMyCt = Utils.castView(view, R.id.tv_my_ct, "field 'mTvMyCt'", TextView.class);
    tvMyCtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdsc, "field 'mTvWdsc' and method 'onClick'");
    target.mTvWdsc = Utils.castView(view, R.id.tv_wdsc, "field 'mTvWdsc'", TextView.class);
    tvWdscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'mTvOrder' and method 'onClick'");
    target.mTvOrder = Utils.castView(view, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The wallet view goes through the same find, cast, store and listen steps as the views above;
    // onClick opens the wallet through MyWalletActivity.startActivity.
    view = Utils.findRequiredView(source, R.id.tv_user_wallet, "field 'tv_user_wallet' and method 'onClick'");
    target.tv_user_wallet = Utils.castView(view, R.id.tv_user_wallet, "field 'tv_user_wallet'", TextView.class);
    tvUserWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are bound only for clicks. The fragment has no field for them, so
    // these stored views are this class's only references to them.
    view = Utils.findRequiredView(source, R.id.my_order, "method 'onClick'");
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract, "method 'onClick'");
    tvContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onClick'");
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice, "method 'onClick'");
    tvInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings, "method 'onClick'");
    tvSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The VIP background view is click-only; onClick sends it to MyVipActivity when the user is
    // logged in.
    view = Utils.findRequiredView(source, R.id.iv_my_vip_bg, "method 'onClick'");
    ivMyVipBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data, "method 'onClick'");
    tvDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last of the seventeen listeners; onClick starts ForumUserCentreActivity for this
    // id.
    view = Utils.findRequiredView(source, R.id.tv_user_center, "method 'onClick'");
    tvUserCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. It must be called at most once per binding.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    // The first call nulls target, so a second call throws here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the resets, and the work below goes on through the local copy of
    // target.
    this.target = null;

    // With these fields null, the fragment no longer holds the view tree; any code that reads them
    // after unbind gets null.
    target.mIvUserHead = null;
    target.mTvNickName = null;
    target.mIvVipLogo = null;
    target.mBtLogin = null;
    target.mIvMessage = null;
    target.mTvWdkc = null;
    target.mTvMyCt = null;
    target.mTvWdsc = null;
    target.mTvOrder = null;
    target.tv_user_wallet = null;

    // Each listener captures target, so removing it stops the view from holding the fragment. The
    // stored reference is dropped afterwards.
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    tvWdkcView.setOnClickListener(null);
    tvWdkcView = null;
    tvMyCtView.setOnClickListener(null);
    tvMyCtView = null;
    tvWdscView.setOnClickListener(null);
    tvWdscView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvUserWalletView.setOnClickListener(null);
    tvUserWalletView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    tvContractView.setOnClickListener(null);
    tvContractView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvInvoiceView.setOnClickListener(null);
    tvInvoiceView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvSettingsView.setOnClickListener(null);
    tvSettingsView = null;
    ivMyVipBgView.setOnClickListener(null);
    ivMyVipBgView = null;
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    tvUserCenterView.setOnClickListener(null);
    tvUserCenterView = null;
  }
}
