/*
 * Binds the list, the refresh layout, the menu RecyclerView and the tv_down TextView of a
 * MoNiExamActivity by id. It also sets a debounced click listener on tv_down that calls onClick,
 * which toggles the menu. unbind runs once: it clears the four fields and the listener, and a
 * repeated call throws IllegalStateException.
 */
package com.melsatia.zxxx.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

/**
 * 模拟考场列表
 */
public class MoNiExamActivity_ViewBinding implements Unbinder {
    private MoNiExamActivity target;

    private View view2131297509;

    public MoNiExamActivity_ViewBinding(MoNiExamActivity target) {
        // The decor view is the lookup root, so this works only after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public MoNiExamActivity_ViewBinding(final MoNiExamActivity target, View source) {
        this.target = target;

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRlMenu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'mRlMenu'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_down, "field 'mTvDown' and method 'onClick'");
        target.mTvDown = Utils.castView(view, R.id.tv_down, "field 'mTvDown'", TextView.class);
        // view2131297509 keeps the tv_down view so unbind can remove its listener after the fields
        // are cleared.
        view2131297509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        MoNiExamActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mRefreshLayout = null;
        target.mRlMenu = null;
        target.mTvDown = null;

        view2131297509.setOnClickListener(null);
        view2131297509 = null;
    }
}
