/*
 * Shows the user's orders as three swipeable pages under a tab strip: all orders, unpaid and paid.
 * initView only sets the layout, and initData builds the pages once and wires the pager and the
 * tabs together.
 */
package com.melsatia.zxxx.activity.my;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.FragmentListAdapter;
import com.melsatia.zxxx.fragment.AllOrderFragment;
import com.melsatia.zxxx.fragment.BaseFragment;
import com.melsatia.zxxx.fragment.NonPaymentOrderFragment;
import com.melsatia.zxxx.fragment.PaymentOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity
{
    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    public void initView()
    {
        setContentView(R.layout.activity_my_order);
    }

    @Override
    public void initData()
    {
        setTitle("我的订单");
        //创建fragment
        AllOrderFragment allOrderFragment = new AllOrderFragment();
        NonPaymentOrderFragment nonPaymentFragment = new NonPaymentOrderFragment();
        PaymentOrderFragment paymentFragment = new PaymentOrderFragment();
        // The fragment list and the title list below are matched by position, so adding or
        // reordering a page means changing both lists in the same order.
        ArrayList<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(allOrderFragment);
        fragmentList.add(nonPaymentFragment);
        fragmentList.add(paymentFragment);
        List<String> titleList = new ArrayList<String>();
        titleList.add("全部订单");
        titleList.add("待付款");
        titleList.add("已付款");
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragmentList, titleList);
        mViewPager.setAdapter(adapter);
        // The tabs are built from the pager's adapter, so this call has to follow setAdapter.
        mSlidingTab.setViewPager(mViewPager);
        // With three pages, a limit of 3 keeps every fragment alive while switching tabs instead
        // of recreating it.
        mViewPager.setOffscreenPageLimit(3);
    }
}
