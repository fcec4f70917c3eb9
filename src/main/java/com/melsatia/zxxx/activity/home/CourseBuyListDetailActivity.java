/*
 * Fetches the course detail once per screen, using the id extra, and fills the header views from
 * it. On success setUiData builds the tab pages: an outline page only when chapters exist, then
 * the detail page. The id field links the request to the pay button, which either sends a
 * logged-out user to login or passes the same id to order confirmation.
 */
package com.melsatia.zxxx.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.activity.order.OrderConfirmActivity;
import com.melsatia.zxxx.adapter.FragmentListAdapter;
import com.melsatia.zxxx.bean.CourseBuyListDetailBean;
import com.melsatia.zxxx.bean.CourseClassBean;
import com.melsatia.zxxx.fragment.BaseFragment;
import com.melsatia.zxxx.fragment.CourseBuyListImgDetailFragment;
import com.melsatia.zxxx.fragment.CourseBuyListVideoDetailFragment;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for one course, identified by the "id" string extra. It shows picture, price,
 * title, an outline tab and a detail tab, and the pay button opens order confirmation.
 */
public class CourseBuyListDetailActivity extends BaseActivity {

    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_course_bg)
    ImageView mIvCourseBg;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_title2)
    TextView mTvTitle2;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_money2)
    TextView mTvMoney2;
    @BindView(R.id.cl_parent_root)
    ConstraintLayout mClParentRoot;

    protected BaseFragment mCurrentSupportFragment;
    /**
     * Read once in initData and used both for the detail request and for the order screen.
     * getStringExtra yields null when the extra is absent.
     */
    private String id;
    private OptionsPickerView<CourseClassBean> courseTypeOptions;

    @Override
    public void initView() {
        setContentView(R.layout.activity_course_buy_list_detail);
    }

    @Override
    public void initData() {
        setTitle("课程详情");
        id = getIntent().getStringExtra("id");
        getNetData();
    }

    private void getNetData() {
        Observable<BaseHttpResult<CourseBuyListDetailBean>> observable = mApi.getCourseDetailList(id);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<CourseBuyListDetailBean>>(true) {
            @Override
            public void onNext(BaseHttpResult<CourseBuyListDetailBean> tBaseHttpResult) {
                // A code of 1 means success. Any other code only shows a toast, and the views keep
                // their layout defaults.
                if (tBaseHttpResult.getCode() == 1) {
                    // For this endpoint getList carries a single detail bean, not a list.
                    setUiData(tBaseHttpResult.getList());
                } else {
                    Toast.makeText(mActivity, "获取数据失败！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setUiData(CourseBuyListDetailBean courseBuyListDetailBean) {
        Glide.with(mActivity).load(courseBuyListDetailBean.getPicture()).into(mIvCourseBg);
        // The same price string fills both money views.
        mTvMoney.setText(courseBuyListDetailBean.getPrice());
        mTvMoney2.setText(courseBuyListDetailBean.getPrice());
        mTvTitle2.setText(courseBuyListDetailBean.getTitle());

        List<String> tabNameList = new ArrayList<>();
        ArrayList<BaseFragment> fragmentList = new ArrayList<>();

        // Copied into an ArrayList because putParcelableArrayList takes one; the raw type skips
        // the generic element check at compile time. The chapter list must not be null, since the
        // copy constructor throws on null.
        ArrayList dataBeans = new ArrayList<>(courseBuyListDetailBean.getZjdata());
        // With no chapters, no outline tab is added; the detail tab is always there.
        if (!dataBeans.isEmpty()) {
            tabNameList.add("课程大纲");
            CourseBuyListVideoDetailFragment videoDetailFragment = new CourseBuyListVideoDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", dataBeans);
            videoDetailFragment.setArguments(bundle);
            fragmentList.add(videoDetailFragment);
        }
        // Names and fragments are added in pairs, so index i of both lists refers to the same tab.
        // With no chapters the detail tab is index 0.
        tabNameList.add("课程详情");
        CourseBuyListImgDetailFragment imgDetailFragment = new CourseBuyListImgDetailFragment();
        Bundle imgBundle = new Bundle();
        imgBundle.putString("imgurl", courseBuyListDetailBean.getImgurl());
        imgDetailFragment.setArguments(imgBundle);
        fragmentList.add(imgDetailFragment);

        // A new adapter is built for each successful response.
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragmentList, tabNameList);
        mViewPager.setAdapter(adapter);
        mSlidingTab.setViewPager(mViewPager);
    }

    @OnClick({R.id.tv_pay})
    public void onClick(View view) {
        // The login check comes before the view check, so a logged-out user is sent to login
        // before the view id is even read.
        if (!isLogin()) {
            skipLogin("请登录后购买!");
            return;
        }
        int i = view.getId();
        if (i == R.id.tv_pay) {
            Intent intent1 = new Intent(mActivity, OrderConfirmActivity.class);
            intent1.putExtra("id", id);
            startActivity(intent1);
        }
    }
}
