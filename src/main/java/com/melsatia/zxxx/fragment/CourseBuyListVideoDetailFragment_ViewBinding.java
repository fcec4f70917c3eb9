/*
 * Binds rv_list from the source view into CourseBuyListVideoDetailFragment.mRvList, failing if the
 * view is missing or is not a RecyclerView. unbind nulls that field and the stored target, and
 * calling it a second time throws IllegalStateException.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class CourseBuyListVideoDetailFragment_ViewBinding implements Unbinder {
    private CourseBuyListVideoDetailFragment target;

    public CourseBuyListVideoDetailFragment_ViewBinding(CourseBuyListVideoDetailFragment target, View source) {
        this.target = target;

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CourseBuyListVideoDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
    }
}
