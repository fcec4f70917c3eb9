/*
 * First-run guide: a ViewPager of four GuideFragment pages, each built from one image and its page
 * number 1 to 4, plus a skip button. Skip stores true under "init" in the default MMKV store,
 * opens LoginActivity and finishes the guide.
 */
package com.melsatia.zxxx.activity.main;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.activity.user.LoginActivity;
import com.melsatia.zxxx.adapter.FragmentListAdapter2;
import com.melsatia.zxxx.fragment.BaseFragment;
import com.melsatia.zxxx.fragment.GuideFragment;
import com.melsatia.zxxx.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    public void initView() {
        StatusBarUtil.setDarkMode(this);

        setContentView(R.layout.activity_guide);
    }

    @Override
    public void initData() {
        List<BaseFragment> fragments = new ArrayList<>();
        // Pages appear in the order they are added, and the number passed in matches each page's
        // position counting from 1.
        fragments.add(GuideFragment.newInstance(R.mipmap.guide1, 1));
        fragments.add(GuideFragment.newInstance(R.mipmap.guide2, 2));
        fragments.add(GuideFragment.newInstance(R.mipmap.guide3, 3));
        fragments.add(GuideFragment.newInstance(R.mipmap.guide4, 4));

        FragmentListAdapter2 fragmentListAdapter = new FragmentListAdapter2(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(fragmentListAdapter);
    }

    @OnClick(R.id.tv_skip)
    public void onClick() {
        MMKV mmkv = MMKV.defaultMMKV();
        // The flag is written before login opens.
        mmkv.encode("init", true);
        showActivity(LoginActivity.class);
        // Finishing here means back from login does not return to the guide.
        finish();
    }

}
