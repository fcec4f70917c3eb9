/*
 * Shows the user's collections as two swipeable pages under a sliding tab bar. initData builds the
 * fragment and title lists and hands them to a FragmentListAdapter on the ViewPager. The tab bar
 * reads its tabs from the pager's adapter, so setViewPager is called after setAdapter.
 */
package com.melsatia.zxxx.activity.my;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.FragmentListAdapter;
import com.melsatia.zxxx.fragment.BaseFragment;
import com.melsatia.zxxx.fragment.MyKnowledgeCollectionFragment;
import com.melsatia.zxxx.fragment.MyXiTiCollectionFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {

  @BindView(R.id.sliding_tab)
  SlidingTabLayout mSlidingTab;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;

  @Override
  public void initView() {
    setContentView(R.layout.activity_my_collection);
  }

  @Override
  public void initData() {
    setTitle("我的收藏");
    // Two tabs: the exercise and the knowledge point collections. fragmentList and titles are
    // paired by index, so add entries to both in the same order.
    MyXiTiCollectionFragment xiTiCollectionFragment = new MyXiTiCollectionFragment();
    ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    fragmentList.add(xiTiCollectionFragment);
    fragmentList.add(new MyKnowledgeCollectionFragment());
    List<String> titles = new ArrayList<>();
    titles.add("习题");
    titles.add("知识点");
    // The pages are managed by this activity's support fragment manager.
    FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragmentList, titles);
    mViewPager.setAdapter(adapter);
    // Attaching the tab bar here links tab taps and page swipes to each other.
    mSlidingTab.setViewPager(mViewPager);
  }
}
