/*
 * Binds and releases the two views that CourseBuyListLiveFragment uses as fields. The constructor
 * looks up rv_list and refreshLayout in the source view and assigns them to the fragment, failing
 * if either is missing or of another type. unbind nulls those fields and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class CourseBuyListLiveFragment_ViewBinding implements Unbinder {
    private CourseBuyListLiveFragment target;

    public CourseBuyListLiveFragment_ViewBinding(CourseBuyListLiveFragment target, View source) {
        this.target = target;

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CourseBuyListLiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mRefreshLayout = null;
    }
}
