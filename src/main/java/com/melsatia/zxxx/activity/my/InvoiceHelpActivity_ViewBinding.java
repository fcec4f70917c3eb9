/*
 * Binds InvoiceHelpActivity's single WebView field from the window's view tree and clears it on
 * unbind. Unbinding twice throws IllegalStateException.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class InvoiceHelpActivity_ViewBinding implements Unbinder {
  private InvoiceHelpActivity target;

  public InvoiceHelpActivity_ViewBinding(InvoiceHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceHelpActivity_ViewBinding(InvoiceHelpActivity target, View source) {
    this.target = target;

    // A missing view for R.id.webView, or one that is not a WebView, makes this lookup throw with
    // the field name in the message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    InvoiceHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
