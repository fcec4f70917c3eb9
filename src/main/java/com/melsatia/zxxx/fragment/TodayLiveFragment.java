/*
 * Shows today's live sessions for the logged-in user and opens either the live room or its
 * playback when a row's button is tapped. initData sets up the adapter, the button click, an empty
 * view and the refresh callbacks, then starts a load with autoRefresh. A refresh resets page to 1
 * and calls getNetData, which fetches that page and replaces or appends the adapter's list before
 * advancing page. skipCourse picks StartLiveRoom or StartPlayBackRoom from the item's is_lived
 * flag. initData relies on the bound views already being set.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.adapter.StudyLiveTodayAdapter;
import com.melsatia.zxxx.bean.TodayLiveBean;
import com.melsatia.zxxx.live.StartLiveRoom;
import com.melsatia.zxxx.live.StartPlayBackRoom;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class TodayLiveFragment extends BaseFragment {

    /**
     * Filled from R.id.rv_live_history by TodayLiveFragment_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.rv_live_history)
    RecyclerView mRvLive;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private TextView mTvEmpty;

    /**
     * Next page to request: 1 means the reply replaces the list, and higher values append to it.
     * It goes up after each code-1 reply, so after the first refresh it is 2.
     */
    private int page = 1;

    private StudyLiveTodayAdapter mStudyLiveAdapter;


    @Override
    protected void initData() {
        mStudyLiveAdapter = new StudyLiveTodayAdapter();
        mRvLive.setLayoutManager(new LinearLayoutManager(mContext));
        mRvLive.setAdapter(mStudyLiveAdapter);

        // Only taps on the tv_button child reach the listener below; the row itself gets no click
        // handler here.
        mStudyLiveAdapter.addChildClickViewIds(R.id.tv_button);
        mStudyLiveAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Login is checked at tap time rather than when the list loaded, so a logged-out user
            // is sent to login instead of into a room.
            if (!isLogin()) {
                skipLogin("请登录后查看！");
                return;
            }
            TodayLiveBean item = mStudyLiveAdapter.getItem(position);
            if (item != null) {
                // is_lived == 1 maps to type 2 (playback); any other value, including 0, maps to
                // type 1 (live room).
                if (item.is_lived == 1) {
                    skipCourse(2, item.id, item.appliveid);
                } else {
                    skipCourse(1, item.id, item.appliveid);
                }
            }
        });

        // Inflated with mRefreshLayout as parent only for layout params and not attached; the
        // adapter takes it as its empty view.
        View emptyLayout = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = (TextView) emptyLayout.findViewById(R.id.tv_empty);

        mStudyLiveAdapter.setEmptyView(emptyLayout);

        // A refresh always restarts at page 1. When logged out nothing is fetched and the spinner
        // is stopped at once, so it does not keep spinning.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            if (isLogin()) {
                getNetData();
            } else {
                mRefreshLayout.finishRefresh();
            }
        });
        // Starts the first load by running the refresh listener registered above.
        mRefreshLayout.autoRefresh();
        // Load-more is off, so the listener below is not triggered by scrolling while this stays
        // false.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getNetData();
        });
    }

    /**
     * Requests the current page for the user and project. On code 1, page 1 replaces the list and
     * stops the refresh spinner; later pages append a non-empty result or show a "no data" toast,
     * then stop the load-more spinner. Any other code or an error stops both spinners and leaves
     * page unchanged, so the same page is asked for again.
     */
    private void getNetData() {
        Observable<BaseHttpResult<List<TodayLiveBean>>> observable = mApi.getTodayLive(getUserId(), getProjectId(), page);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<TodayLiveBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<TodayLiveBean>> value) {
                if (value.getCode() == 1) {
                    if (page == 1) {
                        mStudyLiveAdapter.setList(value.getList());
                        mRefreshLayout.finishRefresh();
                    } else {
                        if (!value.getList().isEmpty()) {
                            mStudyLiveAdapter.addData(value.getList());
                        } else {
                            Toast.makeText(getContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    // Advances even when a later page comes back empty; for example, if page 3 is
                    // empty, page becomes 4.
                    page++;
                } else {
                    // Both finish calls are made because the method does not track whether a
                    // refresh or a load-more started it.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Keeps LoadDialogObserver's own error handling, then stops both spinners so the
                // list is not left loading.
                super.onError(e);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 跳转直播回放
     *
     * @param isPlayBack 播放类型
     */
    private void skipCourse(int isPlayBack, String id, String appliveid) {
        // Type 1 opens the live room and any other value opens playback. Both calls use
        // BJ_LIVE_TYPE and pass appliveid as the course id argument.
        if (isPlayBack == 1) {
            StartLiveRoom.startLiveRoom(mContext, id, StartLiveRoom.BJ_LIVE_TYPE, getUserId(), appliveid, mApi, mHttpUtil, mProvider);
        } else {
            // The playback folder id and web id are passed as empty strings.
            StartPlayBackRoom.startPlayBackRoom(mContext, id, "", "", StartPlayBackRoom.BJ_LIVE_TYPE, getUserId(), appliveid, mApi, mHttpUtil, mProvider);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_live_history;
    }
}
