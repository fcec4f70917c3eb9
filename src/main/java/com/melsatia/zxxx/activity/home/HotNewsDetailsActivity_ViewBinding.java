/*
 * Binds HotNewsDetailsActivity's mWebView field to the view with id webView, and clears it again
 * on unbind. The one-argument constructor searches the activity's decor view, so the layout must
 * already be set when binding happens.
 */
package com.melsatia.zxxx.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.melsatia.lxjy.R;

public class HotNewsDetailsActivity_ViewBinding implements Unbinder {
  private HotNewsDetailsActivity target;

  public HotNewsDetailsActivity_ViewBinding(HotNewsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotNewsDetailsActivity_ViewBinding(HotNewsDetailsActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    HotNewsDetailsActivity target = this.target;
    // A binding can be cleared only once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
