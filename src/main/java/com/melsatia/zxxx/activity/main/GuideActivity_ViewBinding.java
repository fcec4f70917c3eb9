/*
 * Butter Knife binding for GuideActivity: the constructor finds the pager and the skip view under
 * the given root, failing if either is missing, and sends skip clicks to onClick. unbind clears
 * the pager field and the click listener, and it can run only once.
 */
package com.melsatia.zxxx.activity.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    private View tvSkipView;

    public GuideActivity_ViewBinding(GuideActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClick'");
        tvSkipView = view;
        // Butter Knife's debouncing listener drops a second click that arrives in quick
        // succession, so one tap opens login once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;

        tvSkipView.setOnClickListener(null);
        tvSkipView = null;
    }
}
