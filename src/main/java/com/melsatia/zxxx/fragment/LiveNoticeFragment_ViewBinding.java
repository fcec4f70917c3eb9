/*
 * Fills LiveNoticeFragment's list and refresh fields from the views with ids rv_live_history and
 * refreshLayout, and empties them again in unbind.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class LiveNoticeFragment_ViewBinding implements Unbinder {
    private LiveNoticeFragment target;

    public LiveNoticeFragment_ViewBinding(LiveNoticeFragment target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field if the view is absent or is of another
        // type.
        target.mRvLive = Utils.findRequiredViewAsType(source, R.id.rv_live_history, "field 'mRvLive'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LiveNoticeFragment target = this.target;
        // Unbinding twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvLive = null;
        target.mRefreshLayout = null;
    }
}
