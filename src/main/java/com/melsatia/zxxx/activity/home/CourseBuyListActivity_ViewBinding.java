/*
 * Looks up CourseBuyListActivity's five annotated views by resource id and stores them in its
 * fields. The one-argument constructor uses the window's decor view as the search root.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, so the layout must
 * contain all five ids. unbind nulls every field and clears the stored target, so calling it a
 * second time throws.
 */
package com.melsatia.zxxx.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.melsatia.lxjy.R;

public class CourseBuyListActivity_ViewBinding implements Unbinder {
    private CourseBuyListActivity target;

    public CourseBuyListActivity_ViewBinding(CourseBuyListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseBuyListActivity_ViewBinding(CourseBuyListActivity target, View source) {
        this.target = target;

        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'mSlidingTab'", SlidingTabLayout.class);
        target.mRlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mRlList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CourseBuyListActivity target = this.target;
        // Guards against a double unbind: the target reference is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
        target.mSlidingTab = null;
        target.mRlList = null;
        target.mRefreshLayout = null;
        target.mViewPager = null;
    }
}
