/*
 * Looks up LiNianZhenTiFragment's list and refresh views by id in the given view and stores them
 * in its fields; unbind drops those references.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class LiNianZhenTiFragment_ViewBinding implements Unbinder {
    private LiNianZhenTiFragment target;

    public LiNianZhenTiFragment_ViewBinding(LiNianZhenTiFragment target, View source) {
        this.target = target;

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LiNianZhenTiFragment target = this.target;
        // target is copied to a local before being nulled so the fields can still be cleared; a
        // repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mRefreshLayout = null;
    }
}
