/*
 * Looks up FreeActivity's web view, tab strip and pager by id, in the window or in a given root
 * view, and sets them back to null on unbind.
 */
package com.melsatia.zxxx.activity.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.smtt.sdk.WebView;
import com.melsatia.lxjy.R;

public class FreeActivity_ViewBinding implements Unbinder {
  private FreeActivity target;

  public FreeActivity_ViewBinding(FreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreeActivity_ViewBinding(FreeActivity target, View source) {
    this.target = target;

    // Required lookups throw with the field name if an id is missing or has the wrong type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.slidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'slidingTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FreeActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.slidingTab = null;
    target.viewPager = null;
  }
}
