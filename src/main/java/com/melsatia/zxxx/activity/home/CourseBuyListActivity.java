/*
 * Shows a course catalogue screen with a banner, four tab pages and a paged, pull-to-refresh
 * course list. initData wires everything: it builds the tab pager, starts an empty banner and asks
 * the server for its items, sets up the list with a hidden empty view, and hooks refresh and
 * load-more to getNetData. getNetData and the listeners share the page counter: refresh resets it
 * to 1, and each successful response advances it. The banner click handler reads bannerList, which
 * stays null until getCourseBanner's response arrives. In the code shown, the list is fetched only
 * when a refresh or load-more fires.
 */
package com.melsatia.zxxx.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.CourseBannerHolder;
import com.melsatia.zxxx.adapter.CourseBuyListVideoAdapter;
import com.melsatia.zxxx.adapter.FragmentListAdapter;
import com.melsatia.zxxx.bean.CourseBannerBean;
import com.melsatia.zxxx.bean.CourseBean;
import com.melsatia.zxxx.fragment.BaseFragment;
import com.melsatia.zxxx.fragment.CourseBuyListLiveFragment;
import com.melsatia.zxxx.fragment.CourseBuyListVideoFragment;
import com.melsatia.zxxx.fragment.FreeCourseFragment;
import com.melsatia.zxxx.fragment.NounFragment;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CourseBuyListActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.rl_list)
    RecyclerView mRlList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Stays null until the banner request succeeds, so taps on the banner before that do nothing.
     */
    private List<CourseBannerBean> bannerList;
    private CourseBuyListVideoAdapter mCourseBuyListVideoAdapter;
    /**
     * Next page number to request. For example, a refresh loads page 1 and leaves this at 2, so
     * the next load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Text inside the empty view; a failed request writes its error message here.
     */
    private TextView mTvEmpty;
    private View viewEmpty;

    @Override
    public void initView() {
        setContentView(R.layout.activity_course_buy_list);
    }

    @Override
    public void initData() {
        setTitle("精品课程");

        CourseBuyListVideoFragment videoFragment = new CourseBuyListVideoFragment();
        CourseBuyListLiveFragment liveFragment = new CourseBuyListLiveFragment();
        FreeCourseFragment freeCourseFragment = new FreeCourseFragment();
        NounFragment nounFragment = new NounFragment();

        ArrayList<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(videoFragment);
        fragmentList.add(liveFragment);
        fragmentList.add(freeCourseFragment);
        fragmentList.add(nounFragment);

        List<String> tabNameList = new ArrayList<>();
        tabNameList.add("精品课程");
        tabNameList.add("低价好课");
        tabNameList.add("免费课");
        tabNameList.add("名词解释");

        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragmentList, tabNameList);
        mViewPager.setAdapter(adapter);
        mSlidingTab.setViewPager(mViewPager);
        // With exactly four tabs, a limit of 4 keeps every page alive, so swiping between tabs
        // never recreates a fragment.
        mViewPager.setOffscreenPageLimit(4);

        CourseBannerHolder courseBannerHolder = new CourseBannerHolder(mBanner);
        // The banner starts with no images; getCourseBanner fills it later through update.
        mBanner.isAutoPlay(false);
        mBanner.setImageLoader(courseBannerHolder);
        mBanner.start();
        getCourseBanner();
        mBanner.setOnBannerListener(position -> {
            if (bannerList != null) {
                // Assumes banner positions match bannerList order, since the same list is handed
                // to update.
                CourseBannerBean banner = bannerList.get(position);
                Intent intent = new Intent(mActivity, CourseBuyListDetailActivity.class);
                // The id is sent as a String because the detail screen reads it with
                // getStringExtra.
                intent.putExtra("id", "" + banner.getId());
                startActivity(intent);
            }
        });

        mRlList.setLayoutManager(new LinearLayoutManager(mActivity));
        mCourseBuyListVideoAdapter = new CourseBuyListVideoAdapter();
        mRlList.setAdapter(mCourseBuyListVideoAdapter);
        mCourseBuyListVideoAdapter.setOnItemClickListener((adapter1, view, position) -> {
            CourseBean courseBean = mCourseBuyListVideoAdapter.getItem(position);
            if (courseBean != null) {
                Intent intent = new Intent(mActivity, CourseBuyListDetailActivity.class);
                intent.putExtra("id", "" + courseBean.getId());
                startActivity(intent);
            }
        });

        // Inflated against the refresh layout without attaching it, so its layout params resolve
        // while the adapter owns it as the empty view. It stays hidden until a first page comes
        // back empty.
        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        mCourseBuyListVideoAdapter.setEmptyView(viewEmpty);
        viewEmpty.setVisibility(View.GONE);

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts from the first page, so the response replaces the list rather than
            // appending to it.
            page = 1;
            getNetData();
        });
        // Load-more keeps the current page value, which the previous response already advanced.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getNetData();
        });

        // This local page shadows the field and is a tab index, not a list page. With -1 the first
        // tab stays selected; with 2 the free-course tab opens.
        int page = getIntent().getIntExtra("page", -1);
        if (page != -1) {
            mViewPager.setCurrentItem(page);
        }
    }

    private void getNetData() {
        Observable<BaseHttpResult<List<CourseBean>>> observable = mApi.getCourseList(getUserId_2(), getProjectId(), page);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<CourseBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<CourseBean>> tBaseHttpResult) {
                List<CourseBean> list = tBaseHttpResult.getList();
                // An empty page turns off further load-more. A later non-empty response turns it
                // back on.
                mRefreshLayout.setNoMoreData(list.isEmpty());
                // Page 1 replaces the adapter data and decides whether the empty view shows; later
                // pages only append.
                if (page == 1) {
                    mCourseBuyListVideoAdapter.setList(list);
                    mRefreshLayout.finishRefresh();
                    if (list.isEmpty()) {
                        viewEmpty.setVisibility(View.VISIBLE);
                    } else {
                        viewEmpty.setVisibility(View.GONE);
                    }
                } else {
                    if (!list.isEmpty()) {
                        mCourseBuyListVideoAdapter.addData(list);
                    } else {
                        Toast.makeText(mActivity, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                    mRefreshLayout.finishLoadMore();
                }
                // Runs even when the page is empty, so a later load-more asks for the following
                // number.
                page++;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The message is visible only while the empty view is showing.
                mTvEmpty.setText(e.getMessage());
                // Both are finished because the same observer serves refresh and load-more, and
                // either one may have started it.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    private void getCourseBanner() {
        Observable<BaseHttpResult<List<CourseBannerBean>>> observable = mApi.getCourseBannerList(getProjectId());
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<CourseBannerBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<CourseBannerBean>> tBaseHttpResult) {
                // Kept for the click handler, which indexes this same list by banner position.
                bannerList = tBaseHttpResult.getList();
                mBanner.update(bannerList);
            }
        });
    }
}
