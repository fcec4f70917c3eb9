/*
 * Copies the subject picker's list and refresh layout into the activity and routes clicks on the
 * confirm button and the close icon to its single onClick, which switches on the view id. Both
 * clickable views are kept in fields so unbind can detach their listeners.
 */
package com.melsatia.zxxx.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class SelectSubjectActivity_ViewBinding implements Unbinder {
    private SelectSubjectActivity target;

    private View tvButtonView;
    private View ivCloseView;

    public SelectSubjectActivity_ViewBinding(SelectSubjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectSubjectActivity_ViewBinding(final SelectSubjectActivity target, View source) {
        this.target = target;

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_button, "method 'onClick'");
        tvButtonView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // and the next frame posted, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SelectSubjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mRefreshLayout = null;

        // Listeners are removed so the views no longer call into the released activity; a second
        // unbind has already thrown above before reaching here.
        tvButtonView.setOnClickListener(null);
        tvButtonView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
