/*
 * Binds CourseBuyListDetailActivity's nine annotated views by resource id and connects the pay
 * button's click to its onClick. The click goes through Butterknife's DebouncingOnClickListener,
 * which drops rapid repeat taps, so a double tap does not open two order screens. The pay view is
 * stored in a field, which lets unbind detach its listener later. The one-argument constructor
 * searches from the window's decor view. findRequiredView and findRequiredViewAsType throw when an
 * id is missing or the view's type does not match. unbind nulls every field, removes the click
 * listener and clears the target, so a second call throws.
 */
package com.melsatia.zxxx.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.melsatia.lxjy.R;

public class CourseBuyListDetailActivity_ViewBinding implements Unbinder {
    private CourseBuyListDetailActivity target;

    /**
     * Held only so unbind can remove the click listener it set.
     */
    private View tvPayView;

    public CourseBuyListDetailActivity_ViewBinding(CourseBuyListDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseBuyListDetailActivity_ViewBinding(final CourseBuyListDetailActivity target, View source) {
        this.target = target;

        target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'mSlidingTab'", SlidingTabLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mIvCourseBg = Utils.findRequiredViewAsType(source, R.id.iv_course_bg, "field 'mIvCourseBg'", ImageView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle2'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mTvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'mTvMoney2'", TextView.class);
        target.mClParentRoot = Utils.findRequiredViewAsType(source, R.id.cl_parent_root, "field 'mClParentRoot'", ConstraintLayout.class);
        View view;
        // The message names the method being bound, which is what a missing-view error reports.
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards the clicked view, so onClick can tell which id fired.
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CourseBuyListDetailActivity target = this.target;
        // Throws on a second unbind, because the target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingTab = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mIvCourseBg = null;
        target.mTvMoney = null;
        target.mTvTitle2 = null;
        target.mTvNumber = null;
        target.mTvMoney2 = null;
        target.mClParentRoot = null;

        // Detaching the listener drops its reference to the activity, and nulling the field
        // finishes the cleanup.
        tvPayView.setOnClickListener(null);
        tvPayView = null;
    }
}
