/*
 * Copies the replay-live screen's sliding tab strip and view pager from the activity's view tree
 * into its fields, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view, so the content view must already be set.
 */
package com.melsatia.zxxx.activity.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.melsatia.lxjy.R;

public class RePlayLiveActivity_ViewBinding implements Unbinder {
    private RePlayLiveActivity target;

    public RePlayLiveActivity_ViewBinding(RePlayLiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RePlayLiveActivity_ViewBinding(RePlayLiveActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the source tree, so a layout
        // missing either view fails at bind time rather than later.
        target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'mSlidingTab'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RePlayLiveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingTab = null;
        target.mViewPager = null;
    }
}
