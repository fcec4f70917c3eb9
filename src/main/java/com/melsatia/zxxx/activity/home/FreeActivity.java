/*
 * Shows four free-resource tabs (materials, courses, exam outline, exercise notes) in a ViewPager
 * driven by a sliding tab strip, and can open on a tab chosen by the caller.
 */
package com.melsatia.zxxx.activity.home;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.smtt.sdk.WebView;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.FragmentListAdapter;
import com.melsatia.zxxx.fragment.BaseFragment;
import com.melsatia.zxxx.fragment.FreeDataFragment;
import com.melsatia.zxxx.fragment.FreeExamDataFragment;
import com.melsatia.zxxx.fragment.FreeExamDataFragment2;
import com.melsatia.zxxx.fragment.FreeReceiveCourseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 免费领
 */
public class FreeActivity extends BaseActivity {


    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout slidingTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    @Override
    public void initView() {
        setContentView(R.layout.activity_free);
    }

    @Override
    public void initData() {
        setTitle("免费领");

        FreeDataFragment freeDataFragment = new FreeDataFragment();
        FreeReceiveCourseFragment freeReceiveCourseFragment = new FreeReceiveCourseFragment();
        FreeExamDataFragment freeExamDataFragment = new FreeExamDataFragment();
        FreeExamDataFragment2 freeExamDataFragment2 = new FreeExamDataFragment2();

        // Fragments and titles are matched by index, so both lists must keep the same order and
        // length.
        ArrayList<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(freeDataFragment);
        fragmentList.add(freeReceiveCourseFragment);
        fragmentList.add(freeExamDataFragment);
        fragmentList.add(freeExamDataFragment2);

        List<String> titleList = new ArrayList<>();
        titleList.add("领取资料");
        titleList.add("领取课程");
        titleList.add("考试大纲");
        titleList.add("习题讲义");

        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragmentList, titleList);

        // The pager gets its adapter before the tab strip is attached, because the strip reads its
        // pages and titles from the pager.
        viewPager.setAdapter(fragmentListAdapter);
        slidingTab.setViewPager(viewPager);

        //预加载
        viewPager.setOffscreenPageLimit(fragmentList.size());

        // The optional page extra is a tab index from 0 to 3; the -1 default keeps the first tab.
        int intExtra = getIntent().getIntExtra("page", -1);
        if (intExtra != -1) {
            viewPager.setCurrentItem(intExtra);
        }
    }
}
