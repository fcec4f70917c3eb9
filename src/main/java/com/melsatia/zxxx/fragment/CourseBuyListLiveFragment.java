/*
 * Shows a paged, pull-to-refresh list of low-price courses and sends a tap on each item to
 * payment, a live room, a playback room or a video player. initData wires the adapter, the click
 * handler, the empty view and both refresh listeners. initLazyData then starts a refresh, which
 * resets page to 1 and calls getNetData. Each successful response either replaces the list (page
 * 1) or appends to it, then advances page, so load-more requests the next page. The empty view
 * serves both the adapter's empty state and the error path, which writes the error message into
 * it.
 */
package com.melsatia.zxxx.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.my.VideoActivity;
import com.melsatia.zxxx.activity.order.OneRmbCoursePayActivity;
import com.melsatia.zxxx.adapter.CheapCourseAdapter;
import com.melsatia.zxxx.bean.CheapCourseBean;
import com.melsatia.zxxx.live.StartLiveRoom;
import com.melsatia.zxxx.live.StartPlayBackRoom;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseBuyListLiveFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private TextView mTvEmpty;
    private View viewEmpty;

    private CheapCourseAdapter mCourseBuyListVideoAdapter;

    /**
     * Next page to request; the value 1 means the next response replaces the list instead of
     * appending. Only the refresh listener resets it, and every successful response increments it.
     */
    private int page = 1;
    @Override
    protected void initData() {
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mCourseBuyListVideoAdapter = new CheapCourseAdapter();
        mRvList.setAdapter(mCourseBuyListVideoAdapter);
        // Login is checked before anything else. An item whose subscribe flag is 0 goes to the pay
        // screen; otherwise video_type picks the destination. Example: subscribe 1, video_type 1,
        // is_begin 1 opens the live room via skipCourse(1, id). is_begin 0, or video_type 2, opens
        // playback via skipCourse(0, id). video_type 3 plays video_url in VideoActivity, and any
        // other type only shows a toast.
        mCourseBuyListVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!isLogin()) {
                skipLogin("登录后，查看更多内容");
                return;
            }

            CheapCourseBean.DataBean item = mCourseBuyListVideoAdapter.getItem(position);
            // A null item ends the handler without navigating anywhere.
            if (item == null)
                return;

            String projectName = MMKV.defaultMMKV().getString("projectName", "");
            Map<String, Object> data = new HashMap<>();
            data.put("project", projectName);
            data.put("title", item.getTitle());
            data.put("price", item.getPrice());

            if(item.getSubscribe() == 0){
                Intent intent = new Intent(mContext, OneRmbCoursePayActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }else{
                if(item.getVideo_type() == 1){
                    if(item.getIs_begin() == 1){
                        skipCourse(1, item.getId());
                    }else{
                        skipCourse(0, item.getId());
                    }
                }else if(item.getVideo_type() == 2){
                    skipCourse(0, item.getId());
                }else if(item.getVideo_type() == 3){
                    Intent intent = new Intent(mContext, VideoActivity.class);
                    intent.putExtra("url", item.getVideo_url());
                    intent.putExtra("title", "正在播放");
                    intent.putExtra("id", item.getId());
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }else{
                    Toast.makeText(mContext, "不支持的操作", Toast.LENGTH_SHORT).show();
                }
            }

        });

        // Inflated with mRefreshLayout for layout params but not attached; the adapter takes it as
        // its empty view. It starts hidden so nothing shows before the first response arrives.
        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        mCourseBuyListVideoAdapter.setEmptyView(viewEmpty);
        viewEmpty.setVisibility(View.GONE);
        // A refresh restarts from page 1. Load-more reuses the current page value, which onNext
        // has already advanced past the last loaded page.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNetData();
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNetData());
    }

    private void getNetData() {
        Observable<BaseHttpResult<CheapCourseBean>> studyList = mApi.getCheapCourse(getUserId(), getProjectId(),1 ,page);
        mHttpUtil.getNetData(mProvider, studyList, new LoadDialogObserver<BaseHttpResult<CheapCourseBean>>() {
            @Override
            public void onNext(BaseHttpResult<CheapCourseBean> result) {
                List<CheapCourseBean.DataBean> list = result.getList().getData();
                // An empty response puts the layout into its no-more-data state, and a non-empty
                // one clears that state. Example: if load-more on page 3 returns zero items, a
                // toast appears, the no-more-data state is set, and page still becomes 4.
                mRefreshLayout.setNoMoreData(list.isEmpty());
                // page == 1 means this response answers a refresh: replace the list, end the
                // refresh animation and show the empty view only when nothing came back. Otherwise
                // it answers a load-more: append the items or toast, then end the load-more
                // animation.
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
                        Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                    }

                    mRefreshLayout.finishLoadMore();
                }
                // Incremented on every success, including an empty load-more page.
                page++;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mTvEmpty.setText(e.getMessage());
                viewEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initLazyData() {
        super.initLazyData();
        // autoRefresh fires the refresh listener, so the first load goes through the same page-1
        // path as a manual pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_course_buy_list_live;
    }

    /**
     * type 1 opens a live room and any other value opens a playback room. Both receive the course
     * id, the user id, and this fragment's mApi, mHttpUtil and mProvider.
     */
    private void skipCourse(int type,String id) {
        if (type == 1) {
            StartLiveRoom.startLiveRoom(mContext, id, 4,getUserId(), mApi, mHttpUtil, mProvider);
        } else {
            StartPlayBackRoom.startPlayBackRoom(mContext, id, "", "", 4, getUserId(), mApi, mHttpUtil, mProvider);
        }
    }
}
