/*
 * Shows today's live sessions as a single tab: one TodayLiveFragment in a view pager, with a
 * sliding tab strip driven by that pager.
 */
package com.melsatia.zxxx.activity.home;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.FragmentListAdapter;
import com.melsatia.zxxx.fragment.BaseFragment;
import com.melsatia.zxxx.fragment.TodayLiveFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日直播
 */
public class TodayLiveActivity extends BaseActivity {

    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    public void initView() {
        setContentView(R.layout.activity_home_live);
    }

    @Override
    public void initData() {
        setTitle("今日直播");

        TodayLiveFragment fragment = new TodayLiveFragment();
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(fragment);
        List<String> titles = new ArrayList<>();
        titles.add("今日直播");

        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // The tab strip reads its tabs from the pager's adapter, so the adapter must be set first.
        mSlidingTab.setViewPager(mViewPager);
        // Keeps one page on each side of the current one in memory.
        mViewPager.setOffscreenPageLimit(1);
    }
}
