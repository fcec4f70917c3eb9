/*
 * Maps each ViewPager index to the fragment and the title at the same index of the two given
 * lists.
 */
package com.melsatia.zxxx.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 页面适配器，带标签标题（供 SlidingTabLayout 等读取）。
 * 只有当前页会进入 onResume（BaseFragment 的懒加载依赖这一点）。
 */
public class FragmentListAdapter extends FragmentPagerAdapter {

    /**
     * Both lists are kept as passed, not copied, so the caller must not change them while the
     * pager is showing.
     */
    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public FragmentListAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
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

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list must have at least as many entries as the fragments list, or this lookup
        // throws for the extra pages.
        return titles.get(position);
    }
}
