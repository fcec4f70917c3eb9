/*
 * Shows two study-material fragments in a ViewPager, with a SlidingTabLayout whose tab names come
 * from the adapter's page titles. The inner adapter reads the activity's fraglist, so that list
 * must hold both fragments before the pager first asks for an item. The page count, the two titles
 * and fraglist are set separately and must stay the same size.
 */
package com.melsatia.zxxx.activity.my;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.fragment.KqzlFrag;
import com.melsatia.zxxx.fragment.ZbzlFrag;

import java.util.ArrayList;

public class XueXiActivity extends BaseActivity {

    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private SimpleFragmentAdapter fragmentAdapter;
    private ArrayList<Fragment> fraglist;

    @Override
    public void initView() {
        setContentView(R.layout.activity_xuexi);
    }

    @Override
    public void initData() {
        setTitle("学习资料");
        // The adapter is created before fraglist is filled; this works because getItem reads
        // fraglist only when the pager asks for a page, after setAdapter.
        fragmentAdapter = new SimpleFragmentAdapter(getSupportFragmentManager(), this);
        fraglist = new ArrayList<>();
        ZbzlFrag zbzlFrag = new ZbzlFrag();
        KqzlFrag kqzlFrag = new KqzlFrag();
        fraglist.add(zbzlFrag);
        fraglist.add(kqzlFrag);
        viewpager.setAdapter(fragmentAdapter);
        // Connects the tabs after the pager has its adapter, since the tab titles come from
        // getPageTitle.
        mSlidingTab.setViewPager(viewpager);
    }

    public class SimpleFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Fixed at 2; getItem and getPageTitle throw for any position at or past the size of
         * fraglist or tabTitles.
         */
        final int PAGE_COUNT = 2;
        private String tabTitles[] = new String[]{"直播资料", "考前资料"};

        public SimpleFragmentAdapter(FragmentManager fm, Context context) {
            // With this behavior only the visible fragment is resumed, while the other page is
            // kept at the started state.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        }

        @Override
        public Fragment getItem(int position) {

            return fraglist.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }

}
