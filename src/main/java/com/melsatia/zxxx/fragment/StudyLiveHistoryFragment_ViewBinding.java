/*
 * Copies the course list and the refresh layout from a StudyLiveHistoryFragment layout into the
 * fragment's fields, and clears both in unbind(). Each lookup throws if its id is missing or has
 * the wrong type. A second unbind() throws, because the first one drops the target reference.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class StudyLiveHistoryFragment_ViewBinding implements Unbinder {
    private StudyLiveHistoryFragment target;

    @UiThread
    public StudyLiveHistoryFragment_ViewBinding(StudyLiveHistoryFragment target, View source) {
        this.target = target;

        target.mRvLive = Utils.findRequiredViewAsType(source, R.id.rv_live_history, "field 'mRvLive'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        StudyLiveHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvLive = null;
        target.mRefreshLayout = null;
    }
}
