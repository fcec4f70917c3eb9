/*
 * Hosts three practice fragments as swipeable tabs. initData builds a fragment list and a title
 * list in matching order, wraps them in FragmentListAdapter, sets it on the ViewPager, links the
 * sliding tab strip to the pager and keeps every page alive offscreen.
 */
package com.melsatia.zxxx.activity.home;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.FragmentListAdapter;
import com.melsatia.zxxx.fragment.BaseFragment;
import com.melsatia.zxxx.fragment.LiNianZhenTiFragment;
import com.melsatia.zxxx.fragment.MoNiExamFragment;
import com.melsatia.zxxx.fragment.OnlinePracticeFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeTiHaiActivity extends BaseActivity {
    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    public void initView() {
        setContentView(R.layout.activity_home_ti_hai);
    }

    @Override
    public void initData() {
        setTitle("题海练习");
        OnlinePracticeFragment onlinePracticeFragment = new OnlinePracticeFragment();
        LiNianZhenTiFragment liNianZhenTiFragment = new LiNianZhenTiFragment();
        MoNiExamFragment moNiExamFragment = new MoNiExamFragment();
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(onlinePracticeFragment);
        fragments.add(liNianZhenTiFragment);
        fragments.add(moNiExamFragment);
        // titles.get(i) labels fragments.get(i), so both lists must keep the same order and
        // length.
        List<String> titles = new ArrayList<>();
        titles.add("章节练习");
        titles.add("历年真题");
        titles.add("模拟考试");
        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(fragmentListAdapter);
        // The tab strip reads its pages from the pager's adapter, so the adapter has to be set
        // first.
        mSlidingTab.setViewPager(mViewPager);
        // A limit of 3 covers both other pages, so all three fragments stay created when switching
        // tabs instead of being destroyed and rebuilt.
        mViewPager.setOffscreenPageLimit(3);
    }
}
