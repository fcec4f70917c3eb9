/*
 * Lists free courses in a paged, pull-to-refresh list and opens a tapped course as a live room, a
 * playback room or a video player. A refresh resets page to 1. Each successful reply replaces or
 * extends the list and advances page, so the next load-more continues from there. Tapping a course
 * whose subscribe value is 0 first calls getSubtractCourse, then marks the course subscribed and
 * opens it. The header text mTvNumber shows the times value the server returns.
 */
package com.melsatia.zxxx.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.my.VideoActivity;
import com.melsatia.zxxx.adapter.FreeCourseAdapter;
import com.melsatia.zxxx.bean.CheapCourseBean;
import com.melsatia.zxxx.bean.FreeCourseShareBean;
import com.melsatia.zxxx.live.StartLiveRoom;
import com.melsatia.zxxx.live.StartPlayBackRoom;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreeCourseFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    /**
     * Text view inside the empty layout; a failed load writes its error message here.
     */
    private TextView mTvEmpty;

    FreeCourseAdapter mFreeCourseAdapter;

    /**
     * Next page to request. It starts at 1 and is reset to 1 on refresh. It is incremented only
     * after a successful reply, so a failed request is retried with the same page number.
     */
    private int page = 1;
    private View viewEmpty;
    /**
     * Data index of the last tapped course, stored before the subscribe request; addNumber reads
     * it to find that course again.
     */
    private int position;

    @Override
    public int setContentView() {
        return R.layout.fragment_free_course;
    }

    @Override
    protected void initData() {
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mFreeCourseAdapter = new FreeCourseAdapter();
        mRvList.setAdapter(mFreeCourseAdapter);
        // Logged-out users are sent to login and nothing else happens. The position given here is
        // a data index, so the header count is added before each notifyItemChanged below.
        mFreeCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!isLogin()){
                skipLogin("登录后，查看更多内容");
                return;
            }
            CheapCourseBean.DataBean bean = mFreeCourseAdapter.getItem(position);
            if (bean != null){
                this.position = position;
                // A subscribe value of 0 routes the tap through getSubtractCourse first; any other
                // value opens the course at once.
                if (bean.getSubscribe() == 0){
                    Observable<BaseHttpResult<FreeCourseShareBean>> subtractCourse = mApi
                            .getSubtractCourse(getUserId(), getProjectId(), bean.getAppliveid());
                    mHttpUtil.getNetData(mProvider, subtractCourse, new LoadDialogObserver<BaseHttpResult<FreeCourseShareBean>>() {
                        @Override
                        public void onNext(BaseHttpResult<FreeCourseShareBean> freeCourseShareBeanBaseHttpResult) {
                            // A code of 0 only shows a toast telling the user to share, and the
                            // row stays unsubscribed.
                            if (freeCourseShareBeanBaseHttpResult.getCode() == 0){
                                String pn = MMKV.defaultMMKV().getString("projectName", "");
                                Map<String,Object> params = new HashMap<>();
                                params.put("project", pn);
                                params.put("title", bean.getTitle());
                                params.put("price", bean.getPrice());
                                Toast.makeText(mContext, "无观看次数，请分享增加观看次数", Toast.LENGTH_SHORT).show();
                            }else {
                                // On any other code, the new count is shown and the course opens.
                                // The bean is marked subscribed so a later tap skips the request.
                                // The row is redrawn at data index plus header count, e.g. index 3
                                // with one header redraws adapter row 4.
                                mTvNumber.setText(freeCourseShareBeanBaseHttpResult.getList().getTimes());
                                openCourse(bean);
                                bean.setSubscribe(1);
                                mFreeCourseAdapter.notifyItemChanged(position + mFreeCourseAdapter.getHeaderLayoutCount());
                            }
                        }
                    });
                }else {
                    openCourse(bean);
                }
            }
        });
        // Inflated against mRefreshLayout only for its layout parameters, then handed to the
        // adapter as its empty view. It starts hidden so nothing shows before the first reply.
        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        mFreeCourseAdapter.setEmptyView(viewEmpty);
        viewEmpty.setVisibility(View.GONE);
        // Refresh restarts at page 1; load-more uses the current page, which the last successful
        // reply already advanced.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNetData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNetData());
        initShare();
    }

    /**
     * Chooses the screen from video_type. Type 1 goes to the live room when is_begin is 1 and to
     * playback otherwise. Type 2 always goes to playback. Type 3 starts VideoActivity with the
     * video URL, the id and a fixed title. Any other type only shows a toast.
     */
    final void openCourse(CheapCourseBean.DataBean bean){
        String pn = MMKV.defaultMMKV().getString("projectName", "");
        Map<String,Object> params = new HashMap<>();
        params.put("project", pn);
        params.put("title", bean.getTitle());
        params.put("price", bean.getPrice());
        if (bean.getVideo_type() == 1) {
            if (bean.getIs_begin() == 1) {
                skipCourse(1, bean.getId());
            } else {
                skipCourse(0, bean.getId());
            }
        } else if (bean.getVideo_type() == 2) {
            skipCourse(0, bean.getId());
        }else if (bean.getVideo_type() == 3){
            Intent intent = new Intent(mContext, VideoActivity.class);
            intent.putExtra("url", bean.getVideo_url());
            intent.putExtra("id", bean.getId());
            intent.putExtra("type", 2);
            intent.putExtra("title", "正在播放");
            startActivity(intent);
        } else {
            Toast.makeText(mContext, "不支持的操作", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches one page of courses for the current page number and updates the list and the header
     * count.
     */
    private void getNetData() {
        Observable<BaseHttpResult<CheapCourseBean>> observable = mApi.getCheapCourse(getUserId(), getProjectId(), 2, page);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<CheapCourseBean>>() {
            @Override
            public void onNext(BaseHttpResult<CheapCourseBean> baseHttpResult) {
                List<CheapCourseBean.DataBean> beans = baseHttpResult.getList().getData();
                // An empty page turns off further load-more until the next refresh.
                mRefreshLayout.setNoMoreData(beans.isEmpty());
                mTvNumber.setText(baseHttpResult.getList().getTimes() + "");
                // Page 1 replaces the whole list and shows the empty view only when the list is
                // empty; later pages append, or toast when empty. Example: refresh sets page to 1,
                // the reply replaces the list and page becomes 2, so the next load-more asks for
                // page 2.
                if (page == 1) {
                    mFreeCourseAdapter.setList(beans);
                    mRefreshLayout.finishRefresh();
                    if (beans.isEmpty()) {
                        viewEmpty.setVisibility(View.VISIBLE);
                    } else {
                        viewEmpty.setVisibility(View.GONE);
                    }
                } else {
                    if (!beans.isEmpty()) {
                        mFreeCourseAdapter.addData(beans);
                    } else {
                        Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                    mRefreshLayout.finishLoadMore();
                }
                page++;
            }

            // Either a refresh or a load-more may have started this call, so both are finished to
            // stop whichever spinner is running.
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

    /**
     * autoRefresh fires the refresh listener, so the first page loads when the fragment is first
     * shown.
     */
    @Override
    protected void initLazyData() {
        super.initLazyData();
        mRefreshLayout.autoRefresh();
    }

    /**
     * A status of 1 opens the live room; any other value opens playback with two empty extra
     * strings.
     */
    private void skipCourse(int status, String course_id) {
        if (status == 1) {
            //直播未结束
            StartLiveRoom.startLiveRoom(mContext, course_id, 4, getUserId(), mApi, mHttpUtil, mProvider);
        } else {
            //直播已结束或回播
            StartPlayBackRoom.startPlayBackRoom(mContext, course_id, "", "", 4, getUserId(), mApi, mHttpUtil, mProvider);
        }
    }

    /**
     * Relies on a tap having set position first. On reply it shows the new count and marks the
     * course subscribed. It then redraws that row with the header offset and opens the course.
     */
    private void addNumber(){
        CheapCourseBean.DataBean bean = mFreeCourseAdapter.getItem(position);
        Observable<BaseHttpResult<FreeCourseShareBean>> observable = mApi.getFreeCourseShare(getUserId(), getProjectId(), bean.getAppliveid());
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<FreeCourseShareBean>>() {
            @Override
            public void onNext(BaseHttpResult<FreeCourseShareBean> baseHttpResult) {
                mTvNumber.setText(baseHttpResult.getList().getTimes());
                Toast.makeText(mContext, "次数增加成功", Toast.LENGTH_SHORT).show();
                bean.setSubscribe(1);
                mFreeCourseAdapter.notifyItemChanged(position + mFreeCourseAdapter.getHeaderLayoutCount());
                openCourse(bean);
            }
        });
    }

    private void initShare(){
    }

    @OnClick(R.id.tv_share)
    public void onClick() {
    }

}
