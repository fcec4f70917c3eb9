/*
 * Builds a two-page tabbed screen: a LiveNoticeFragment and a StudyLiveHistoryFragment in a
 * ViewPager, with a SlidingTabLayout above it and the title bar adjusted for the status bar. The
 * fragment list and the title list are passed together, so entries at the same index belong to the
 * same tab.
 */
package com.melsatia.zxxx.fragment;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.adapter.FragmentListAdapter;
import com.melsatia.zxxx.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class StudyFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.common_tab)
    SlidingTabLayout mCommonTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void initData() {
        LiveNoticeFragment liveNoticeFragment = new LiveNoticeFragment();
        StudyLiveHistoryFragment studyLiveHistoryFragment = new StudyLiveHistoryFragment();
        ArrayList<BaseFragment> mFragments = new ArrayList<>();
        mFragments.add(liveNoticeFragment);
        mFragments.add(studyLiveHistoryFragment);
        List<String> mTitleList = new ArrayList<>();
        mTitleList.add("直播预告");
        mTitleList.add("学习记录");
        mViewPager.setOffscreenPageLimit(2);
        // The child fragment manager is used because the pages are nested inside this fragment.
        // setViewPager comes after setAdapter because the tab layout reads its pages from the
        // adapter.
        FragmentListAdapter mFragmentAdapter = new FragmentListAdapter(getChildFragmentManager(), mFragments, mTitleList);
        mViewPager.setAdapter(mFragmentAdapter);
        mCommonTab.setViewPager(mViewPager);
        StatusBarUtil.setTitleBar(getActivity(), mTvTitle);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_study;
    }
}
