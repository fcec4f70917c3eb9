/*
 * Shows the user's answer history as a pull-to-refresh list and opens a tapped entry in
 * AnswerActivity. initData wires the adapter, the click handler, a hidden empty view and the
 * refresh listener, then autoRefresh triggers getNetData for the first load. getNetData fetches
 * the list for the current user and project and either fills the adapter or shows the empty view,
 * which on error carries the exception message. The activity stays registered on the default
 * EventBus from initData until onDestroy, and each AnswerErrorRefresh event posted in between
 * reloads the list.
 */
package com.melsatia.zxxx.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.answer.AnswerActivity;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.MyHistoryAnswerAdapter;
import com.melsatia.zxxx.bean.AnswerErrorRefresh;
import com.melsatia.zxxx.bean.HisToryAnswerListBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryTiActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private MyHistoryAnswerAdapter myHistoryAnswerAdapter;
    /**
     * Empty view handed to the adapter and shared by the success and error paths; its label
     * mTvEmpty only gets text in onError.
     */
    private View viewEmpty;
    private TextView mTvEmpty;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_cuo_ti);
    }

    @Override
    public void initData() {
        setTitle("练习历史");
        // Registered here and unregistered in onDestroy, so answerErrorRefresh can only fire while
        // the activity exists.
        EventBus.getDefault().register(this);
        myHistoryAnswerAdapter = new MyHistoryAnswerAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvList.setAdapter(myHistoryAnswerAdapter);
        closeDefaultAnimator2(mRvList);
        myHistoryAnswerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HisToryAnswerListBean hisToryAnswerListBean = myHistoryAnswerAdapter.getItem(position);
                Intent intent = new Intent(HistoryTiActivity.this, AnswerActivity.class);
                intent.putExtra("fid", hisToryAnswerListBean.fid);
                intent.putExtra("title", hisToryAnswerListBean.title);
                // Sends the tapped row's fid and title with a fixed type of "1", the same literal
                // the history request passes as its last argument.
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        // Inflated against mRvList for layout params but not attached; the adapter shows it when
        // the list is empty, and it starts hidden so it does not appear before the first response.
        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRvList, false);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        myHistoryAnswerAdapter.setEmptyView(viewEmpty);
        viewEmpty.setVisibility(View.GONE);
        // Only pull-down refresh is offered because the history request takes no page argument.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getNetData());
        // Shows the refresh header and fires the listener above, which performs the first load.
        mRefreshLayout.autoRefresh();
    }

    private void getNetData() {
        Observable<BaseHttpResult<List<HisToryAnswerListBean>>> answerHistoryList = mApi.getAnswerHistoryList(getUserId_2(), getProjectId(), "1");
        mHttpUtil.getNetData(mProvider, answerHistoryList, new LoadDialogObserver<BaseHttpResult<List<HisToryAnswerListBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<HisToryAnswerListBean>> listBaseHttpResult) {
                // The header is stopped before the code check, so it also stops when the code is
                // not 1; in that case the adapter and empty view keep their previous state.
                mRefreshLayout.finishRefresh();
                if (listBaseHttpResult.getCode() == 1) {
                    myHistoryAnswerAdapter.setList(listBaseHttpResult.getList());
                    // A list of size 0 shows the empty view, any other size hides it.
                    if (listBaseHttpResult.getList().size() <= 0) {
                        viewEmpty.setVisibility(View.VISIBLE);
                    } else {
                        viewEmpty.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The exception message becomes the empty view's text, so a failed load shows the
                // reason in place of the list.
                mTvEmpty.setText(e.getMessage());
                viewEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivers on the UI thread whatever thread posted the event; the event's contents are
     * not read, any AnswerErrorRefresh just reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void answerErrorRefresh(AnswerErrorRefresh answerErrorRefresh) {
        getNetData();
    }
}
