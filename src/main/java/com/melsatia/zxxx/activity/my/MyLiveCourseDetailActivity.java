/*
 * Shows one course's sessions, with the course id taken from the intent extra "id". The list is
 * paged, and a header holds a category picker, course tags and the group hidden on a failed course
 * fetch. Pull-to-refresh resets to page 1 and reloads both the list and the study-progress
 * figures; load-more fetches the next page only. Every successful list response also replaces the
 * picker's categories and label, and a category pick sets keyword and refreshes. Tapping a session
 * opens a video player, a live room or a playback room, depending on its flags.
 */
package com.melsatia.zxxx.activity.my;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.CourseTagAdapter;
import com.melsatia.zxxx.adapter.MyLiveCourseDetailAdapter;
import com.melsatia.zxxx.bean.CourseLiveBean;
import com.melsatia.zxxx.bean.CourseLiveTimeBean;
import com.melsatia.zxxx.bean.MyLiveCourseDetailBean;
import com.melsatia.zxxx.live.StartLiveRoom;
import com.melsatia.zxxx.live.StartPlayBackRoom;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class MyLiveCourseDetailActivity extends BaseActivity {

    @BindView(R.id.tv_ignore_4)
    TextView mTvIgnore4;
    @BindView(R.id.tv_xxjd)
    TextView mTvXxjd;
    @BindView(R.id.tv_ignore_3)
    TextView mTvIgnore3;
    @BindView(R.id.tv_yz)
    TextView mTvYz;
    @BindView(R.id.tv_ignore_2)
    TextView mTvIgnore2;
    @BindView(R.id.tv_zts)
    TextView mTvZts;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The course id is sent with every request and passed on to the player and room screens.
     */
    private String id;
    /**
     * Built on first use and then reused; it is refilled from courseClassify on each show.
     */
    private OptionsPickerView<MyLiveCourseDetailBean.SelectBean.CourseClassifyBean> liveSelectOptions;
    /**
     * Stays null until a category is picked; it is then sent as the list filter.
     */
    private String keyword;
    /**
     * Taken from the latest successful list response; the picker opens only once this is non-null.
     */
    private List<MyLiveCourseDetailBean.SelectBean.CourseClassifyBean> courseClassify;
    private TextView tvSelect;
    private Group liveGroup;
    private TextView tvTitle;
    private TextView tvProject;
    private TextView tvNumber;
    private TextView tvTeacherTitle;
    private TextView tvLiveDescribe;
    private ImageView ivT1;
    private RecyclerView rvTagList;
    private TextView tvButton;
    private CourseTagAdapter mCourseTagAdapter;
    private MyLiveCourseDetailAdapter mMyLiveCourseDetailAdapter;
    private View viewEmpty;
    /**
     * The page the next list request asks for. It is reset to 1 on refresh and raised after every
     * successful response.
     */
    private int page = 1;
    private int isLiveing;
    private String liveId;
    private int liveType;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_live_course_detail);
    }

    @Override
    public void initData() {
        setTitle("课程详情");
        mMyLiveCourseDetailAdapter = new MyLiveCourseDetailAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvList.setAdapter(mMyLiveCourseDetailAdapter);
        View viewHead = getLayoutInflater().inflate(R.layout.layout_my_live_course_detail_head, mRvList, false);
        // The header is added before any data arrives, so initHeadView can find its views right
        // away.
        mMyLiveCourseDetailAdapter.addHeaderView(viewHead);

        initHeadView(viewHead);
        // Read before getCourseLiveData and autoRefresh, since both requests need it.
        id = getIntent().getStringExtra("id");


        mMyLiveCourseDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyLiveCourseDetailBean.SelectBean.DataBean item = mMyLiveCourseDetailAdapter.getItem(position);
            if (item != null) {
                // An appliveid of "0" plays the item's url in VideoActivity. Otherwise is_lived 0
                // with is_begin 1 enters the live room, is_lived 0 with any other is_begin shows a
                // toast, and any nonzero is_lived opens playback.
                if (item.getAppliveid().equals("0")) {
                    Intent intent = new Intent(mActivity, VideoActivity.class);
                    intent.putExtra("id", item.getLive_id());
                    intent.putExtra("url", item.getUrl());
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("courseid",id);
                    startActivity(intent);
                } else {
                    //appliveid不等于0进入直播
                    if (item.getIs_lived() == 0) {
                        if (item.getIs_begin() == 1) {
                            StartLiveRoom.startLiveRoom(mActivity, item.getLive_id(), 2, getUserId_2(), id, mApi, mHttpUtil, mProvider);
                        } else {
                            Toast.makeText(mActivity, "直播尚未开始", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        StartPlayBackRoom.startPlayBackRoom(mActivity, item.getLive_id(), item.getTitle(), "", item.getType(), getUserId_2(), id, mApi, mHttpUtil, mProvider);
                    }
                }
            }
        });

        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRvList, false);

        mMyLiveCourseDetailAdapter.setEmptyView(viewEmpty);
        // The header stays visible with the empty view, so the picker and progress remain usable
        // when there are no sessions.
        mMyLiveCourseDetailAdapter.setHeaderWithEmptyEnable(true);
        viewEmpty.setVisibility(View.GONE);

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // page must be reset before getNewData reads it. Progress figures reload only on
            // refresh, not on load-more.
            page = 1;
            getNewData();
            getLiveTime();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getNewData();
        });
        // Course tags load once at start and are not part of refresh.
        getCourseLiveData();
        mRefreshLayout.autoRefresh();
    }

    private void initHeadView(View viewHead) {
        tvSelect = viewHead.findViewById(R.id.tv_ignore_1);
        tvSelect.setOnClickListener(view -> {
            // Taps are ignored until the first list response has supplied categories.
            if (courseClassify != null) {
                showSelectLive();
            }
        });

        liveGroup = viewHead.findViewById(R.id.live_group);
        tvTitle = viewHead.findViewById(R.id.tv_title);
        tvProject = viewHead.findViewById(R.id.tv_project);
        tvNumber = viewHead.findViewById(R.id.tv_time);
        tvTeacherTitle = viewHead.findViewById(R.id.tv_teacher_title);
        tvLiveDescribe = viewHead.findViewById(R.id.tv_live_describe);

        ivT1 = viewHead.findViewById(R.id.iv_t1);
        rvTagList = viewHead.findViewById(R.id.rv_tag_list);
        rvTagList.setLayoutManager(new FlexboxLayoutManager(mActivity));
        mCourseTagAdapter = new CourseTagAdapter();
        rvTagList.setAdapter(mCourseTagAdapter);
        tvButton = viewHead.findViewById(R.id.tv_button);
        tvButton.setOnClickListener(view -> {
            if (liveId != null && isLiveing == 0) {
                Toast.makeText(mActivity, "直播尚未开始", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showSelectLive() {
        if (liveSelectOptions == null) {
            liveSelectOptions = new OptionsPickerBuilder(mActivity, (options1, options2, options3, v) -> {
                // options1 indexes courseClassify. autoRefresh then runs the refresh listener,
                // which resets page to 1, so the filtered list starts from its first page.
                keyword = courseClassify.get(options1).getId();
                mRefreshLayout.autoRefresh();
            }).build();

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) liveSelectOptions.getDialogContainerLayout().getLayoutParams();
            // The bottom margin lifts the picker above the system navigation bar.
            layoutParams.bottomMargin = getNavigationBarHeight();
            liveSelectOptions.getDialogContainerLayout().setLayoutParams(layoutParams);
        }
        liveSelectOptions.setPicker(courseClassify);
        liveSelectOptions.show();
    }

    private void getNewData() {
        // Pages hold up to 20 items. Only an empty page marks the end, so a short page of, say, 7
        // items still allows another load-more.
        Observable<BaseHttpResult<MyLiveCourseDetailBean>> observable = mApi.getNewMyLiveCourseDetail(getUserId_2(), id, keyword, page, 20);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<MyLiveCourseDetailBean>>() {
            @Override
            public void onNext(BaseHttpResult<MyLiveCourseDetailBean> myLiveCourseDetailBeanBaseHttpResult) {
                if (myLiveCourseDetailBeanBaseHttpResult.getCode() == 1) {
                    List<MyLiveCourseDetailBean.SelectBean.DataBean> data = myLiveCourseDetailBeanBaseHttpResult.getList().getSelect().getData();
                    mRefreshLayout.setNoMoreData(data.isEmpty());
                    // Page 1 replaces the list and ends the refresh. Later pages append, or toast
                    // on an empty page, and end the load-more. For example, a refresh returns 20
                    // items and page becomes 2; a load-more then returns nothing, so no more data
                    // is set, the toast shows and page becomes 3.
                    if (page == 1) {
                        mMyLiveCourseDetailAdapter.setList(data);
                        mRefreshLayout.finishRefresh();
                        if (data.isEmpty()) {
                            viewEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (!data.isEmpty()) {
                            mMyLiveCourseDetailAdapter.addData(data);
                        } else {
                            Toast.makeText(mActivity, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    // Load-more responses also replace the categories and the picker label.
                    String nowkeyword = myLiveCourseDetailBeanBaseHttpResult.getList().getSelect().getNowkeyword();
                    courseClassify = myLiveCourseDetailBeanBaseHttpResult.getList().getSelect().getCourse_classify();
                    tvSelect.setText(nowkeyword);
                    page++;
                } else {
                    // On failure page is left unchanged, so the next load-more asks for the same
                    // page again.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    Toast.makeText(mActivity, "数据获取失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    private void getCourseLiveData() {
        Observable<BaseHttpResult<CourseLiveBean>> observable = mApi.getCourseLive(id);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<CourseLiveBean>>() {
            @Override
            public void onNext(BaseHttpResult<CourseLiveBean> courseLiveBeanBaseHttpResult) {
                if (courseLiveBeanBaseHttpResult.getCode() == 1) {
                    CourseLiveBean courseLiveBean = courseLiveBeanBaseHttpResult.getList();
                    mCourseTagAdapter.setList(courseLiveBean.getSm_title());
                } else {
                    // Any code other than 1 hides the header's live group; on success it stays as
                    // laid out and only the tags are filled.
                    liveGroup.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getNavigationBarHeight() {
        // Looks up the platform's navigation_bar_height dimen by name. If the platform has no such
        // resource, the id is 0 and getDimensionPixelSize throws Resources.NotFoundException.
        Resources resources = mActivity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    private void getLiveTime() {
        Observable<BaseHttpResult<CourseLiveTimeBean>> observable = mApi.getCourseLiveTime(getUserId_2(), id);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<CourseLiveTimeBean>>() {
            @Override
            public void onNext(BaseHttpResult<CourseLiveTimeBean> courseLiveTimeBeanBaseHttpResult) {
                // Code 0 or a missing list is skipped; any other code is treated as data, unlike
                // the code == 1 checks elsewhere.
                if (courseLiveTimeBeanBaseHttpResult.getCode() == 0 || courseLiveTimeBeanBaseHttpResult.getList() == null) {
                    return;
                }
                CourseLiveTimeBean courseLiveTimeBean = courseLiveTimeBeanBaseHttpResult.getList();
                String progress = courseLiveTimeBean.getProgress();
                // The three raw figures go to their own text views.
                mTvXxjd.setText(progress);
                String already = courseLiveTimeBean.getAlready();
                mTvYz.setText(already);
                String total = courseLiveTimeBean.getTotal();
                mTvZts.setText(total);

                // Progress and already-studied are also shown again with a text prefix; the total
                // gets no prefixed copy.
                String s;
                s = "学习进度" + courseLiveTimeBean.getProgress();
                mTvIgnore2.setText(s);
                s = "已学" + courseLiveTimeBean.getAlready();
                mTvIgnore3.setText(s);
            }
        });
    }
}
