/*
 * Loads the user's wrong-answer list, grouped by category, into a RecyclerView with
 * pull-to-refresh. The list reloads on pull-to-refresh and whenever an AnswerErrorRefresh event is
 * posted on EventBus. The activity registers in initData and unregisters in onDestroy. Each
 * successful response is reshaped before display: every category receives its children as base
 * nodes, and each child gets an item position that marks where it sits in its group. An empty view
 * shows when the list is empty or the request fails.
 */
package com.melsatia.zxxx.activity.my;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.MyCuoTiAdapter;
import com.melsatia.zxxx.bean.AnswerErrorRefresh;
import com.melsatia.zxxx.bean.OnlinePracticeBean;
import com.melsatia.zxxx.bean.OnlinePracticeChildBean;
import com.melsatia.zxxx.bean.OnlinePracticeListBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCuoTiActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private MyCuoTiAdapter mOnlinePracticeAdapter;
    private View viewEmpty;
    private TextView mTvEmpty;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_cuo_ti);
    }

    @Override
    public void initData() {
        setTitle("我的错题");
        // Registered here and unregistered in onDestroy, so events reach this activity only while
        // it exists.
        EventBus.getDefault().register(this);
        mOnlinePracticeAdapter=new MyCuoTiAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvList.setAdapter(mOnlinePracticeAdapter);
        closeDefaultAnimator2(mRvList);

        // The view is inflated against the list for layout params but not attached, because the
        // adapter takes it as its empty view.
        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRvList, false);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);

        mOnlinePracticeAdapter.setEmptyView(viewEmpty);
        // It stays hidden until a response decides whether the list is empty, so it does not show
        // before the first load.
        viewEmpty.setVisibility(View.GONE);

        // Only pull-to-refresh is used, and each request fetches the whole list.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getNetData();
        });
        // autoRefresh fires the refresh listener, so the first load takes the same path as a
        // manual pull.
        mRefreshLayout.autoRefresh();
    }

    private void getNetData() {
        Observable<BaseHttpResult<OnlinePracticeListBean>> observable = mApi.getAnswerErrorList(getUserId_2(),getProjectId(),"1");
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<OnlinePracticeListBean>>() {
            @Override
            public void onNext(BaseHttpResult<OnlinePracticeListBean> onlinePracticeListBeanBaseHttpResult) {
                // Only code 1 updates the list. Any other code just stops the refresh indicator
                // and leaves the list and the empty view as they were.
                if (onlinePracticeListBeanBaseHttpResult.getCode()==1) {
                    List<OnlinePracticeBean> classify = onlinePracticeListBeanBaseHttpResult.getList().getClassify();
                    for (int i = 0; i < classify.size(); i++) {
                        OnlinePracticeBean onlinePracticeBean = classify.get(i);
                        List<OnlinePracticeChildBean> children = classify.get(i).getChildren();
                        // The base nodes are a new ArrayList holding the same child objects, so
                        // the itemPos values set below show through both lists.
                        onlinePracticeBean.setBaseNodes(new ArrayList<>(children));
                        for (int a = 0; a < children.size(); a++) {
                            OnlinePracticeChildBean onlinePracticeChildBean = children.get(a);
                            // A lone child is checked first and gets 3, not 0. For example, three
                            // children get 0, 1, 2 and two children get 0, 2.
                            if (children.size() == 1) {
                                onlinePracticeChildBean.setItemPos(3);
                            } else if (a == 0) {
                                onlinePracticeChildBean.setItemPos(0);
                            } else if (a == children.size() - 1) {
                                onlinePracticeChildBean.setItemPos(2);
                            } else {
                                onlinePracticeChildBean.setItemPos(1);
                            }
                        }
                    }
                    // setList replaces the whole list, so a refresh never stacks a second copy.
                    mOnlinePracticeAdapter.setList(classify);
                    mRefreshLayout.finishRefresh();
                    Log.e("TAG", "1111111111111111" );
                    if (classify.isEmpty()) {
                        viewEmpty.setVisibility(View.VISIBLE);
                    } else {
                        viewEmpty.setVisibility(View.GONE);
                    }
                } else {
                    mRefreshLayout.finishRefresh();
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // The error text goes into the empty view, which is shown.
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
     * Runs on the main thread whatever thread posts the event, and reloads the list through the
     * same request as pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void answerErrorRefresh(AnswerErrorRefresh answerErrorRefresh) {
        getNetData();
    }
}
