/*
 * Shows the user's courses as two swipeable pages, recorded courses and live courses, under a
 * sliding tab strip. initData builds one fragment per page, pairs them with tab titles through
 * FragmentListAdapter, and ties the tab strip to the ViewPager. It relies on mSlidingTab and
 * mViewPager already being bound.
 */
package com.melsatia.zxxx.activity.my;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.FragmentListAdapter;
import com.melsatia.zxxx.fragment.BaseFragment;
import com.melsatia.zxxx.fragment.MyLiveCourseFragment;
import com.melsatia.zxxx.fragment.MyVideoCourseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCourseActivity extends BaseActivity {
    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_course);
    }

    @Override
    public void initData() {
        setTitle("我的课程");

        MyVideoCourseFragment myVideoCourseFragment = new MyVideoCourseFragment();
        MyLiveCourseFragment myLiveCourseFragment = new MyLiveCourseFragment();
        // The fragment list and the title list are matched by index, so the order of their adds
        // must agree: page 0 is the recorded course fragment under the first title.
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(myVideoCourseFragment);
        fragments.add(myLiveCourseFragment);
        List<String> titles = new ArrayList<>();
        titles.add("录播课");
        titles.add("直播课");

        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);

        // The tab strip builds its tabs from the pager's adapter, so the adapter is set on the
        // pager first.
        mSlidingTab.setViewPager(mViewPager);
    }

}
