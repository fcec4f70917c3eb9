/*
 * Shows the user's coupons as three swipeable pages under a sliding tab bar. initData creates the
 * three fragments and pairs them by index with three titles in a FragmentListAdapter. It sets that
 * adapter on the ViewPager and then attaches the tab bar, which reads its tabs from the adapter.
 */
package com.melsatia.zxxx.activity.my;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.FragmentListAdapter;
import com.melsatia.zxxx.fragment.BaseFragment;
import com.melsatia.zxxx.fragment.CouponExpiredFragment;
import com.melsatia.zxxx.fragment.CouponNotUsedFragment;
import com.melsatia.zxxx.fragment.CouponUsedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 - 优惠券
 */
public class MyCouponActivity extends BaseActivity {

  @BindView(R.id.common_tab)
  SlidingTabLayout mCommonTab;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;

  @Override
  public void initView() {
    setContentView(R.layout.activity_my_coupon);
  }

  @Override
  public void initData() {
    setTitle("我的优惠券");
    CouponUsedFragment usedFragment = new CouponUsedFragment();
    CouponNotUsedFragment notUsedFragment = new CouponNotUsedFragment();
    CouponExpiredFragment expiredFragment = new CouponExpiredFragment();
    ArrayList<BaseFragment> fragmentList =  new ArrayList<>();
    fragmentList.add(usedFragment);
    fragmentList.add(notUsedFragment);
    fragmentList.add(expiredFragment);
    List<String> titles = new ArrayList<>();
    titles.add("未使用");
    titles.add("已使用");
    titles.add("已过期");
    // The fragments and titles are matched by list position, so both lists must keep the same
    // length and order.
    FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragmentList, titles);
    mViewPager.setAdapter(fragmentListAdapter);
    mCommonTab.setViewPager(mViewPager);
    // With three pages and a limit of 3, every page stays within range of whichever page is
    // current, so no page is destroyed and recreated when the user switches tabs.
    mViewPager.setOffscreenPageLimit(3);
  }

}
