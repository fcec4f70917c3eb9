/*
 * Shows one video course as a list of chapter groups and their videos, under a header of study
 * stats. initData sets up the adapter and hidden header, reads the course id from the intent and
 * starts a refresh, which calls getNetData to fetch the chapter tree, mark each video's place in
 * its group and hand the groups to the adapter. Each onResume fetches the last-watched video and
 * the time stats to fill the header. Tapping a video row, or the history entry once a last-watched
 * video is known, opens CourseVideoPlayActivity with that video's id, course id and title.
 */
package com.melsatia.zxxx.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.MyVideoCourseDetailAdapter;
import com.melsatia.zxxx.bean.CourseVideoPlayBean;
import com.melsatia.zxxx.bean.CourseVideoTimeBean;
import com.melsatia.zxxx.bean.MyVideoCourseDetailsBean;
import com.melsatia.zxxx.bean.MyVideoCourseDetailsChildListBean;
import com.melsatia.zxxx.bean.MyVideoCourseDetailsListBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MyVideoCourseDetailActivity extends BaseActivity {

    /**
     * Course id from the "id" extra, 0 if absent; all three requests send it together with the
     * user id.
     */
    private int mId;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    private MyVideoCourseDetailAdapter mMyVideoCourseDetailAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Header of the list; it stays GONE until getNetData gets a code of 1.
     */
    private View onlineHeadView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_video_course_detail);
    }

    @Override
    public void initData() {
        setTitle("课程详情");
        mMyVideoCourseDetailAdapter = new MyVideoCourseDetailAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvList.setAdapter(mMyVideoCourseDetailAdapter);
        // Passing mRvList with attachToRoot false gives the header the list's layout params while
        // leaving it to the adapter to add it.
        onlineHeadView = getLayoutInflater().inflate(R.layout.layout_video_course_detail_head,mRvList,false);
        mMyVideoCourseDetailAdapter.addHeaderView(onlineHeadView);
        onlineHeadView.setVisibility(View.GONE);
        initHeadView(onlineHeadView);

        closeDefaultAnimator2(mRvList);
        mMyVideoCourseDetailAdapter.setOnItemClick(position -> {
            // The extras sent are the child's own id, its course_id as "parentId" and its title,
            // the same three keys the history entry sends.
            MyVideoCourseDetailsChildListBean item = (MyVideoCourseDetailsChildListBean) mMyVideoCourseDetailAdapter.getItem(position);
            int id = item.getId();
            Intent intent = new Intent(mActivity, CourseVideoPlayActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("parentId",item.getCourse_id());
            intent.putExtra("title",item.getTitle());
            startActivity(intent);
        });
        // Read before autoRefresh, so the first getNetData request already carries the course id.
        mId = getIntent().getIntExtra("id", 0);
        // Load-more is off: the whole tree comes in one request, and only pull-to-refresh reloads
        // it.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getNetData());
        mRefreshLayout.autoRefresh();
    }
    /**
     * Header texts, filled by getVideoTime; the two "ignore" views hold the coloured
     * label-plus-value lines.
     */
    private TextView tvXxjd,tvIgnore_2,tvYz,tvIgnore_3,tvZts;
    private TextView tvHistory;
    private View viewIgnore6;
    private void initHeadView(View onlineHeadView) {
        tvXxjd = (TextView) onlineHeadView.findViewById(R.id.tv_xxjd);
        tvIgnore_2 = (TextView) onlineHeadView.findViewById(R.id.tv_ignore_2);
        tvYz = (TextView) onlineHeadView.findViewById(R.id.tv_yz);
        tvIgnore_3 = (TextView) onlineHeadView.findViewById(R.id.tv_ignore_3);
        tvZts = (TextView) onlineHeadView.findViewById(R.id.tv_zts);
        viewIgnore6 = (View) onlineHeadView.findViewById(R.id.view_ignore6);
        tvHistory = (TextView) onlineHeadView.findViewById(R.id.tv_history);
        // Does nothing until getVideoHistory has stored a last-watched video.
        viewIgnore6.setOnClickListener(v->{
            if(mCourseVideoPlayBean == null){
                return;
            }
            Intent intent = new Intent(mActivity, CourseVideoPlayActivity.class);
            intent.putExtra("id",mCourseVideoPlayBean.getId());
            intent.putExtra("parentId",mCourseVideoPlayBean.getCourse_id());
            intent.putExtra("title",mCourseVideoPlayBean.getTitle());
            startActivity(intent);
        });
    }
    private void getNetData() {
        Observable<BaseHttpResult<MyVideoCourseDetailsBean>> observable = mApi.getMyVideoCourseDetail(getUserId_2(), mId);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<MyVideoCourseDetailsBean>>(true) {
            @Override
            public void onNext(BaseHttpResult<MyVideoCourseDetailsBean> result) {
                if (result.getCode() == 1) {
                    onlineHeadView.setVisibility(View.VISIBLE);
                    MyVideoCourseDetailsBean list = result.getList();
                    list.getNumberdata();

                    List<MyVideoCourseDetailsListBean> ztreetimedata = list.getZtreetimedata();
                    for (int i = 0; i < ztreetimedata.size(); i++) {
                        // Each group gets a fresh ArrayList of its children as its node list, so
                        // the node list and getChildren() are separate lists.
                        ztreetimedata.get(i).setBaseNodeList(new ArrayList<>(ztreetimedata.get(i).getChildren()));
                        List<MyVideoCourseDetailsChildListBean> children = ztreetimedata.get(i).getChildren();
                        // position of each child within its group: 3 single, 0 first, 2 last, 1 middle
                        for (int j = 0; j < children.size(); j++) {
                            MyVideoCourseDetailsChildListBean myVideoCourseDetailsChildListBean = children.get(j);
                            // Worked cases: one child gets 3; two children get 0 then 2; four
                            // children get 0, 1, 1, 2.
                            if(children.size() == 1){
                                myVideoCourseDetailsChildListBean.setItemPos(3);
                            }else {
                                if (j == 0) {
                                    myVideoCourseDetailsChildListBean.setItemPos(0);
                                } else if (j == (children.size() - 1)) {
                                    myVideoCourseDetailsChildListBean.setItemPos(2);
                                } else {
                                    myVideoCourseDetailsChildListBean.setItemPos(1);
                                }
                            }
                        }
                    }
                    // setList replaces the adapter's data, so a refresh shows the new tree instead
                    // of adding to the old one.
                    mMyVideoCourseDetailAdapter.setList(ztreetimedata);
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Stopping both animations on failure lets the user pull to refresh again.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
    private void getVideoHistory(){
        Observable<BaseHttpResult<CourseVideoPlayBean>> observable = mApi.getCourseVideoHistory(getUserId_2(), mId);
        mHttpUtil.getNetData(mProvider,observable,new LoadDialogObserver<BaseHttpResult<CourseVideoPlayBean>>(){
            @Override
            public void onNext(BaseHttpResult<CourseVideoPlayBean> result) {
                // On code 1 the video is stored and the history entry shown. Otherwise both views
                // are hidden and the last stored video is kept, but its entry can't be tapped
                // while hidden.
                if(result.getCode() == 1){
                    mCourseVideoPlayBean = result.getList();
                    viewIgnore6.setVisibility(View.VISIBLE);
                    tvHistory.setVisibility(View.VISIBLE);
                }else {
                    viewIgnore6.setVisibility(View.GONE);
                    tvHistory.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Last-watched video for this course, null until a history request succeeds; the history
     * entry's click reads it.
     */
    private CourseVideoPlayBean mCourseVideoPlayBean;
    @Override
    protected void onResume() {
        super.onResume();
        getVideoHistory();
        getVideoTime();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void getVideoTime() {
        Observable<BaseHttpResult<CourseVideoTimeBean>> observable = mApi.getCourseVideoTime(getUserId_2(), mId);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<CourseVideoTimeBean>>() {
            @Override
            public void onNext(BaseHttpResult<CourseVideoTimeBean> result) {
                // A code of 0, or a missing payload, leaves the header texts as they were. Any
                // other code is treated as data and read below.
                if (result.getCode() == 0 || result.getList() == null) {
                    return;
                }
                CourseVideoTimeBean list = result.getList();
                // getPercentage() is a String, so its length marks where the number ends: "45"
                // gives "45%", with chars 0–2 at sp_18 and the "%" at sp_10.
                String s = list.getPercentage() + "%";
                SpannableStringBuilder style=new SpannableStringBuilder(s);
                // With dip false AbsoluteSizeSpan takes pixels, so the sp dimens are converted to
                // pixel offsets first.
                style.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelOffset(R.dimen.sp_18),false), 0, list.getPercentage().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                style.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelOffset(R.dimen.sp_10),false), list.getPercentage().length(), s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvXxjd.setText(style);

                // Same split for hours learned: "3.5" gives "3.5小时", the number at sp_18 and the
                // two-character unit at sp_10.
                String y = list.getTmelen()+"小时";
                SpannableStringBuilder styley = new SpannableStringBuilder(y);
                styley.setSpan(new AbsoluteSizeSpan(getResources().
                        getDimensionPixelOffset(R.dimen.sp_18),false),
                        0, list.getTmelen().length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                styley.setSpan(new AbsoluteSizeSpan(getResources().
                        getDimensionPixelOffset(R.dimen.sp_10),false),
                        list.getTmelen().length(), y.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvYz.setText(styley);

                // Total course hours, split the same way as hours learned.
                String z = list.getTotallylen()+"小时";
                SpannableStringBuilder styleZ = new SpannableStringBuilder(z);
                styleZ.setSpan(new AbsoluteSizeSpan(getResources().
                                getDimensionPixelOffset(R.dimen.sp_18),false),
                        0, list.getTotallylen().length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                styleZ.setSpan(new AbsoluteSizeSpan(getResources().
                                getDimensionPixelOffset(R.dimen.sp_10),false),
                        list.getTotallylen().length(), z.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvZts.setText(styleZ);

                // The label "学习进度" is four characters, so 0–4 is grey and the rest blue: "学习进度45%"
                // colours chars 4–7 blue.
                String xxjd = "学习进度"+list.getPercentage()+"%";
                SpannableStringBuilder xxljd_2 = new SpannableStringBuilder(xxjd);
                xxljd_2.setSpan(new ForegroundColorSpan(Color.parseColor("#9598a2")),0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                xxljd_2.setSpan(new ForegroundColorSpan(Color.parseColor("#1082ff")),4, xxjd.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvIgnore_2.setText(xxljd_2);
                // "已学" is two characters, hence the split at index 2 between grey and blue.
                String yxue = "已学"+list.getTmelen()+"小时";
                SpannableStringBuilder yxuex_2 = new SpannableStringBuilder(yxue);
                yxuex_2.setSpan(new ForegroundColorSpan(Color.parseColor("#9598a2")), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                yxuex_2.setSpan(new ForegroundColorSpan(Color.parseColor("#1082ff")),2,yxue.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvIgnore_3.setText(yxuex_2);
            }
        });
    }
}
