/*
 * Maps each ViewPager index to the fragment at that index of the given list, with no page titles.
 */
package com.melsatia.zxxx.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 页面适配器，无标题（引导页、答题页）。
 * 只有当前页会进入 onResume（BaseFragment 的懒加载依赖这一点）。
 */
public class FragmentListAdapter2 extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public FragmentListAdapter2(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is kept as passed, not copied, so the page count follows the caller's list.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
