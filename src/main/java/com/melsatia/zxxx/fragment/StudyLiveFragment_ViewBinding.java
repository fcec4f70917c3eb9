/*
 * Copies six views from a StudyLiveFragment layout into the fragment's fields: the project row,
 * its title and arrow, a divider, the course list and the refresh layout. The constructor finds
 * each view by id under the given root, and unbind() sets every one of them back to null. The
 * fragment's listeners in initData depend on these fields being set first.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class StudyLiveFragment_ViewBinding implements Unbinder {
    private StudyLiveFragment target;

    @UiThread
    public StudyLiveFragment_ViewBinding(StudyLiveFragment target, View source) {
        this.target = target;

        target.project_rl = Utils.findRequiredViewAsType(source, R.id.project_rl, "field 'project_rl'", RelativeLayout.class);
        target.project_name = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'project_name'", TextView.class);
        target.project_img = Utils.findRequiredViewAsType(source, R.id.project_img, "field 'project_img'", ImageView.class);
        // The divider field is a plain View, so it uses the untyped lookup. That lookup still
        // throws if the id is absent.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.mRvLiveHistory = Utils.findRequiredViewAsType(source, R.id.rv_live_history, "field 'mRvLiveHistory'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        StudyLiveFragment target = this.target;
        // The target is dropped first, so a second unbind() fails here and does not touch the
        // fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.project_rl = null;
        target.project_name = null;
        target.project_img = null;
        target.line = null;
        target.mRvLiveHistory = null;
        target.mRefreshLayout = null;
    }
}
