/*
 * Assigns MoNiExamFragment's mRvList and mRefreshLayout from the views with ids rv_list and
 * refreshLayout, and releases them in unbind.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class MoNiExamFragment_ViewBinding implements Unbinder {
    private MoNiExamFragment target;

    public MoNiExamFragment_ViewBinding(MoNiExamFragment target, View source) {
        this.target = target;

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MoNiExamFragment target = this.target;
        // Clearing target first makes a second unbind throw; nulling the fields lets the fragment
        // drop its references to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mRefreshLayout = null;
    }
}
