/*
 * Shows the user's study history as a paged list. Creating it starts a refresh at once; each
 * refresh resets page to 1 and makes a request only when the user is logged in. Load-more requests
 * whatever page the previous success left in page. Only the button in each row reacts to taps,
 * opening a live or playback room after a login check.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.adapter.StudyLiveHistoryAdapter;
import com.melsatia.zxxx.bean.StudyHistoryBean;
import com.melsatia.zxxx.live.StartLiveRoom;
import com.melsatia.zxxx.live.StartPlayBackRoom;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StudyLiveHistoryFragment extends BaseFragment {
    @BindView(R.id.rv_live_history)
    RecyclerView mRvLive;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private StudyLiveHistoryAdapter mStudyLiveAdapter;
    private TextView mTvEmpty;

    private int page = 1;

    @Override
    protected void initData() {
        mStudyLiveAdapter = new StudyLiveHistoryAdapter();
        mRvLive.setLayoutManager(new LinearLayoutManager(mContext));
        mRvLive.setAdapter(mStudyLiveAdapter);
        // Only taps on tv_button reach the child-click listener below; taps on the rest of the row
        // are ignored.
        mStudyLiveAdapter.addChildClickViewIds(R.id.tv_button);
        mStudyLiveAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (!isLogin()) {
                skipLogin("请登录后查看！");
                return;
            }
            StudyHistoryBean data = mStudyLiveAdapter.getItem(position);
            if (data != null) {

                if (data.is_lived == 1 ) {//回放
                    skipCourse(2, data.id, data.appliveid);
                } else {
                    skipCourse(1, data.id, data.appliveid);
                }
            }
        });
        View view = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = view.findViewById(R.id.tv_empty);
        mStudyLiveAdapter.setEmptyView(view);
        // When logged out, the refresh just stops its indicator and the list stays as it was.
        mRefreshLayout.setOnRefreshListener( refreshLayout -> {
            page = 1;
            if (isLogin()) {
                getNetData();
            } else {
                mRefreshLayout.finishRefresh();
            }
        });
        // This starts the first load through the refresh listener registered just above.
        mRefreshLayout.autoRefresh();
        // Load-more makes no login check and keeps the current page number.
        mRefreshLayout.setOnLoadMoreListener( refreshLayout -> getNetData());
    }

    private void getNetData() {
        Observable<BaseHttpResult<List<StudyHistoryBean>>> observable = mApi.getStudyHistory(getUserId() ,getProjectId(), page);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<StudyHistoryBean>>>() {
            @Override
            public void onNext(@NonNull BaseHttpResult<List<StudyHistoryBean>> baseHttpResult) {
                if (baseHttpResult.getCode() == 1) {

                    // Page 1 replaces the list and enables load-more; any later page is appended.
                    if (page == 1) {
                        mStudyLiveAdapter.setList(baseHttpResult.getList());
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.setEnableLoadMore(true);
                    } else {
                        // Unlike the live list, an empty later page is not added. It only turns
                        // load-more off and shows a "no data" toast.
                        if (!(baseHttpResult.getList().isEmpty())) {
                            mStudyLiveAdapter.addData(baseHttpResult.getList());
                        } else {
                            mRefreshLayout.setEnableLoadMore(false);
                            Toast.makeText(getContext(), "暂无数据", Toast.LENGTH_SHORT).show();

                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    // page advances after every code-1 response, so a load-more after the first
                    // load asks for page 2.
                    page++;

                } else {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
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


    private void skipCourse(int type, String courseId,String id) {
        if (type == 1) {
            StartLiveRoom.startLiveRoom(mContext, courseId,2, getUserId(),id,mApi,mHttpUtil,mProvider);
        } else {
            StartPlayBackRoom.startPlayBackRoom(mContext, courseId, "", "",2, getUserId(),id,mApi,mHttpUtil,mProvider);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_live_history;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
