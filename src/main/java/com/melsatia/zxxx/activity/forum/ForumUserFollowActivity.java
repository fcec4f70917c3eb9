/*
 * Shows a two-tab pager for one forum user's follows and fans. The tab strip and pager are bound
 * to the fields once initView has set the layout, and initData then fills them. It copies the
 * "forumUid" intent extra into a separate argument bundle for each fragment, and the intent's
 * "page" extra picks the tab that opens first.
 */
package com.melsatia.zxxx.activity.forum;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.FragmentListAdapter;
import com.melsatia.zxxx.fragment.BaseFragment;
import com.melsatia.zxxx.fragment.ForumUserFansFragment;
import com.melsatia.zxxx.fragment.ForumUserFansFragment2;
import com.melsatia.zxxx.fragment.ForumUserFollowFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *  ForumUserFollowActivity 关注，粉丝
 */

public class ForumUserFollowActivity extends BaseActivity {

    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    public void initView() {
        setContentView(R.layout.activity_forum_user_follow);
    }

    @Override
    public void initData() {
        setTitle("关注");
        List<String> titles = new ArrayList<>();
        titles.add("关注");
        titles.add("粉丝");
        List<BaseFragment> fragments = new ArrayList<>();
        // This is null when the starting intent carries no "forumUid", and that null case is what
        // picks the second fans fragment below.
        String forumUid = getIntent().getStringExtra("forumUid");
        Bundle args = new Bundle();
        args.putString("forumUid", forumUid);
        // A second Bundle gives each fragment its own arguments object instead of a shared one.
        Bundle args2 = new Bundle();
        args2.putString("forumUid", forumUid);
        ForumUserFollowFragment forumUserFollowFragment = new ForumUserFollowFragment();
        forumUserFollowFragment.setArguments(args);
        fragments.add(forumUserFollowFragment);
        // 没有传入用户id时使用另一个粉丝页面
        if (forumUid == null) {
            ForumUserFansFragment2 forumUserFansFragment2 = new ForumUserFansFragment2();
            forumUserFansFragment2.setArguments(args2);
            fragments.add(forumUserFansFragment2);
        } else {
            ForumUserFansFragment forumUserFansFragment = new ForumUserFansFragment();
            forumUserFansFragment.setArguments(args2);
            fragments.add(forumUserFansFragment);
        }
        // The adapter pairs titles and fragments by index, so both lists must hold the same count
        // (two here) in the same order.
        FragmentListAdapter mAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mAdapter);
        mSlidingTab.setViewPager(mViewPager);
        // Defaults to 0, the follow tab, while 1 opens the fans tab.
        int page = getIntent().getIntExtra("page", 0);
        mViewPager.setCurrentItem(page);
        // With a limit of 2 and only two pages, neither fragment's page is torn down when the user
        // swipes between tabs.
        mViewPager.setOffscreenPageLimit(2);
    }
}
