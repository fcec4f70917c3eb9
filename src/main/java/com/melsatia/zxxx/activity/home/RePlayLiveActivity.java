/*
 * Shows a single replay tab. initData puts one StudyLiveFragment with one title into a
 * FragmentListAdapter, sets that adapter on the ViewPager, and links the SlidingTabLayout to the
 * pager.
 */
package com.melsatia.zxxx.activity.home;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.FragmentListAdapter;
import com.melsatia.zxxx.fragment.BaseFragment;
import com.melsatia.zxxx.fragment.StudyLiveFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播回放
 * {@link StudyLiveFragment}
 */
public class RePlayLiveActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTab;

    @Override
    public void initView() {
        setContentView(R.layout.activity_home_live);
    }

    @Override
    public void initData() {
        setTitle("直播回放");
        StudyLiveFragment liveFragment = new StudyLiveFragment();
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(liveFragment);

        // The titles list holds one entry per fragment, in the same order as fragments.
        List<String> mTitles = new ArrayList<>();
        mTitles.add("直播回放");

        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments, mTitles);
        mViewPager.setAdapter(adapter);
        // Linking happens after setAdapter because the tab strip builds its tabs from the pager's
        // adapter.
        mSlidingTab.setViewPager(mViewPager);
        mViewPager.setOffscreenPageLimit(1);
    }
}
