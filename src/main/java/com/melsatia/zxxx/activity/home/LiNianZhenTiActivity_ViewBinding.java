/*
 * Wires the views of a LiNianZhenTiActivity with ButterKnife. The constructor looks up two
 * RecyclerViews, a SmartRefreshLayout and a TextView by id, stores them in the activity's fields,
 * and gives tv_down a debounced click listener that calls the activity's onClick. unbind undoes
 * this once by clearing the fields and the listener; a second call throws.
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

public class LiNianZhenTiActivity_ViewBinding implements Unbinder {
    private LiNianZhenTiActivity target;

    private View view2131297509;

    /**
     * With only the activity given, lookups run against its window's decor view, so the content
     * view must already be set.
     */
    public LiNianZhenTiActivity_ViewBinding(LiNianZhenTiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LiNianZhenTiActivity_ViewBinding(final LiNianZhenTiActivity target, View source) {
        this.target = target;

        target.mRlMenu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'mRlMenu'", RecyclerView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_down, "field 'mTvDown' and method 'onClick'");
        target.mTvDown = Utils.castView(view, R.id.tv_down, "field 'mTvDown'", TextView.class);
        // The tv_down view is kept here so unbind can detach its click listener later.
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
        LiNianZhenTiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlMenu = null;
        target.mRvList = null;
        target.mRefreshLayout = null;
        target.mTvDown = null;

        view2131297509.setOnClickListener(null);
        view2131297509 = null;
    }
}
