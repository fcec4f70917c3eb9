/*
 * Connects KqzlFrag's rv and refreshLayout fields to the views with ids rv and refresh in the
 * inflated layout, and clears them again on unbind.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class KqzlFrag_ViewBinding implements Unbinder {
    private KqzlFrag target;

    public KqzlFrag_ViewBinding(KqzlFrag target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        KqzlFrag target = this.target;
        // A second unbind finds target null and throws, so each binding is cleared once; nulling
        // the fields stops the fragment referencing the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.refreshLayout = null;
    }
}
