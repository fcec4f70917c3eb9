/*
 * Copies the coupon picker's list and refresh layout from the activity's view tree into its
 * fields, and clears them on unbind. The one-argument constructor searches the window's decor
 * view, so the content view must be set first.
 */
package com.melsatia.zxxx.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class SelectDiscountActivity_ViewBinding implements Unbinder {
    private SelectDiscountActivity target;

    public SelectDiscountActivity_ViewBinding(SelectDiscountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectDiscountActivity_ViewBinding(SelectDiscountActivity target, View source) {
        this.target = target;

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SelectDiscountActivity target = this.target;
        // A second unbind throws here instead of silently nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mRefreshLayout = null;
    }
}
