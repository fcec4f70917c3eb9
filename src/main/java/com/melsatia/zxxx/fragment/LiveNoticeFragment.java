/*
 * Lists today's live sessions and, when a row's button is tapped, sends the user to a live room or
 * a playback room. Both the button and the data load require login. A guest tapping a row is sent
 * to login, and a guest refresh just ends the spinner without making a request. initData wires
 * everything and starts autoRefresh. getNetData then replaces or appends rows according to the
 * page counter, which refresh resets to 1 and each code 1 response advances.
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

public class LiveNoticeFragment extends BaseFragment {

    @BindView(R.id.rv_live_history)
    RecyclerView mRvLive;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private int page = 1;

    private StudyLiveTodayAdapter mStudyLiveAdapter;
    private TextView mTvEmpty;

    @Override
    protected void initData() {
        mStudyLiveAdapter = new StudyLiveTodayAdapter();
        mRvLive.setLayoutManager(new LinearLayoutManager(mContext));
        mRvLive.setAdapter(mStudyLiveAdapter);

        mStudyLiveAdapter.addChildClickViewIds(R.id.tv_button);
        mStudyLiveAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Checked before the item is read, so guests never reach skipCourse.
            if (!isLogin()) {
                skipLogin("请登录后查看！");
                return;
            }
            TodayLiveBean item = mStudyLiveAdapter.getItem(position);
            if (item != null) {
                // is_lived equal to 1 maps to type 2, the playback room; any other value maps to
                // type 1, the live room.
                if (item.is_lived == 1) {
                    skipCourse(2, item.id, item.appliveid);
                } else {
                    skipCourse(1, item.id, item.appliveid);
                }
            }
        });
        View emptyView = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = emptyView.findViewById(R.id.tv_empty);
        mStudyLiveAdapter.setEmptyView(emptyView);


        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            if (isLogin()) {
                getNetData();
            } else {
                // Without login no request is made, so the indicator started by autoRefresh has to
                // be ended here or it would keep spinning.
                mRefreshLayout.finishRefresh();
            }
        });
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNetData());
    }

    private void getNetData() {
        Observable<BaseHttpResult<List<TodayLiveBean>>> observable = mApi.getTodayNotice(getUserId(), getProjectId(), page, 1, 1);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<TodayLiveBean>>>() {

            @Override
            public void onNext(BaseHttpResult<List<TodayLiveBean>> baseHttpResult) {
                if (baseHttpResult.getCode() == 1) {
                    if (page == 1) {
                        // Page 1 replaces the list; an empty result leaves the adapter with no
                        // rows, so its empty view is shown.
                        mStudyLiveAdapter.setList(baseHttpResult.getList());
                        mRefreshLayout.finishRefresh();
                    } else {
                        if (!baseHttpResult.getList().isEmpty()) {
                            mStudyLiveAdapter.addData(baseHttpResult.getList());
                        } else {
                            Toast.makeText(getContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    page++;
                } else {
                    // With a code other than 1 the page is not advanced, and both indicators are
                    // closed because this branch does not check which one is running.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Passing false ends the refresh or load-more as failed rather than successful.
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadMore(false);
            }
        });
    }

    // type 1 opens the live room, otherwise the playback room
    private void skipCourse(int type, String id, String appLiveId) {
        if (type == 1) {
            StartLiveRoom.startLiveRoom(mContext, id, 2, getUserId(), appLiveId,mApi,mHttpUtil,mProvider);
        } else {
            StartPlayBackRoom.startPlayBackRoom(mContext, id, "", "", 2, getUserId(), appLiveId,mApi,mHttpUtil,mProvider);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_live_history;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
