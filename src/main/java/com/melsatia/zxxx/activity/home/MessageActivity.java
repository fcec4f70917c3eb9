/*
 * Shows a paged list of notification messages with pull-to-refresh and load-more. initData wires
 * the adapter, an empty view and the refresh callbacks, and autoRefresh then triggers the first
 * getNetData. The page field is a shared cursor: a refresh resets it to 1 and each response with
 * code 1 advances it. Tapping a row sends a read request and opens a live room for that message.
 * The adapter's delete callback asks the server to delete the message and removes the row only
 * when the response code is 1.
 */
package com.melsatia.zxxx.activity.home;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.MessageAdapter;
import com.melsatia.zxxx.bean.MessageBean;
import com.melsatia.zxxx.live.StartLiveRoom;
import com.melsatia.zxxx.utils.HotNewsDecoration;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;
import com.oblato.utillibrary.DensityUtils;

import io.reactivex.Observable;

import java.util.List;

/**
 * 消息列表
 * {@link #getNetData()}
 */
public class MessageActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private MessageAdapter mMessageAdapter;
    private View viewEmpty;
    private TextView mTvEmpty;
    /**
     * Next page to request, starting at 1; read by getNetData and advanced only after a response
     * with code 1.
     */
    private int page = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_message);
    }

    @Override
    public void initData() {
        setTitle("通知消息");
        mRvList.addItemDecoration(new HotNewsDecoration(DensityUtils.dpToPx(mActivity, 1.0f)));
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mMessageAdapter = new MessageAdapter();
        mRvList.setAdapter(mMessageAdapter);
        mMessageAdapter.setMessageInterface(new MessageAdapter.MessageInterface() {
            @Override
            public void deleteMessage(final int position) {
                MessageBean item = mMessageAdapter.getItem(position);
                Observable observable = mApi.getDeleteMessage(item.getId() + "");
                mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
                    @Override
                    public void onNext(BaseHttpResult httpResult) {
                        if (httpResult.getCode() == 1) {
                            mMessageAdapter.remove(position);
                        } else {
                            Toast.makeText(mActivity, "删除失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void itemClick(int position) {
                MessageBean item = mMessageAdapter.getItem(position);
                if (null != item) {
                    //已读
                    readMessage(item.getId());
                    // The read request is sent without waiting for its result before the live room
                    // is opened.
                    StartLiveRoom.startLiveRoom(mActivity, item.getApplivedid(), 2, getUserId_2(), mApi, mHttpUtil, mProvider);
                }
            }
        });
        //空数据视图
        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = (TextView) viewEmpty.findViewById(R.id.tv_empty);
        mMessageAdapter.setEmptyView(viewEmpty);
        viewEmpty.setVisibility(View.GONE);

        // A pull-down refresh restarts from page 1 so the response replaces the list instead of
        // being appended to it.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNetData();
        });
        // Load-more keeps the current page, which already points one past the last page loaded.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNetData());
        mRefreshLayout.autoRefresh();
    }

    private void getNetData() {
        // Requests 20 messages per page for the current user and project.
        Observable observable = mApi.getHomeNoticeList(getUserId_2(), getProjectId(), page, 20);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<MessageBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<MessageBean>> httpResult) {
                if (httpResult.getCode() == 1) {
                    List<MessageBean> list = httpResult.getList();
                    // An empty page turns off further load-more. For example, page 2 returns 20
                    // items and page becomes 3. Page 3 then returns none, so no-more-data is set,
                    // the "暂无数据" toast shows, and page still moves on to 4.
                    mRefreshLayout.setNoMoreData(list.isEmpty());
                    // Page 1 replaces the adapter's list and ends the refresh; later pages append
                    // and end load-more.
                    if (page == 1) {
                        mMessageAdapter.setList(list);
                        mRefreshLayout.finishRefresh();
                        if (list.isEmpty()) {
                            viewEmpty.setVisibility(View.VISIBLE);
                            mTvEmpty.setText("暂无消息");
                        } else {
                            viewEmpty.setVisibility(View.GONE);
                        }
                    } else {
                        if (!list.isEmpty()) {
                            mMessageAdapter.addData(list);
                        } else {
                            Toast.makeText(mActivity, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    // Advances after every response with code 1, even an empty one.
                    page++;
                } else {
                    // On a code other than 1 the empty view is shown, the refresh or load-more
                    // ends, and page stays unchanged.
                    viewEmpty.setVisibility(View.VISIBLE);
                    mTvEmpty.setText("暂无消息");
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error text replaces the empty-view message, and the view is shown.
                mTvEmpty.setText(e.getMessage());
                viewEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 通知已读
     *
     * @param noticeId 消息Id
     */
    private void readMessage(String noticeId) {
        Observable observable = mApi.getMessageDetails(noticeId);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult httpResult) {
            }
        });
    }
}
