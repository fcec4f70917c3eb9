/*
 * Binds HomeAdDetailsActivity's WebView field to the view with ID webView under a root view,
 * defaulting to the decor view, and nulls it on unbind. A missing or mistyped view fails the
 * lookup, and a second unbind throws IllegalStateException.
 */
package com.melsatia.zxxx.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.melsatia.lxjy.R;

public class HomeAdDetailsActivity_ViewBinding implements Unbinder {
  private HomeAdDetailsActivity target;

  public HomeAdDetailsActivity_ViewBinding(HomeAdDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeAdDetailsActivity_ViewBinding(HomeAdDetailsActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    HomeAdDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
