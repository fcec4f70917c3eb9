/*
 * Wires FreeCourseFragment to its layout. The constructor looks up three required views by id and
 * stores them in the fragment's fields. It also makes the share view forward clicks to the
 * fragment's onClick; unbind later clears all of these.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class FreeCourseFragment_ViewBinding implements Unbinder {
    private FreeCourseFragment target;

    private View viewShare;

    public FreeCourseFragment_ViewBinding(final FreeCourseFragment target, View source) {
        this.target = target;

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        viewShare = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
        // DebouncingOnClickListener filters rapid repeat clicks before calling onClick.
        viewShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        FreeCourseFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws. Removing the click
        // listener stops the share view from keeping a reference to the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mRefreshLayout = null;
        target.mTvNumber = null;

        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
