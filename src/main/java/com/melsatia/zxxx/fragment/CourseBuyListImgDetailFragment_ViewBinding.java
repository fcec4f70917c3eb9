package com.melsatia.zxxx.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

/**
 * Binds the single required web view by id and fails if it is absent or of another type.
 */
public class CourseBuyListImgDetailFragment_ViewBinding implements Unbinder {
    private CourseBuyListImgDetailFragment target;

    public CourseBuyListImgDetailFragment_ViewBinding(CourseBuyListImgDetailFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        CourseBuyListImgDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
