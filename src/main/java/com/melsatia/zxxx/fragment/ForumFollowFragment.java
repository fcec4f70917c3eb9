/*
 * Shows the feed of followed content as a paged list. Clicks, likes and UpdateForumData handling
 * match the full feed, but loading is gated on login. Without a login at initData, refresh and
 * load-more are turned off and the empty view shows a login prompt; initLazyData refreshes only
 * for a logged-in user, and a LoginSuccess event turns both gestures back on and refreshes.
 * getNewData passes an extra 2 to forumList, replaces the list on page 1 and appends after that. A
 * failure on the first page clears the list, while a failure on a later page keeps the rows
 * already shown.
 */
package com.melsatia.zxxx.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.forum.ForumContentDetailsActivity;
import com.melsatia.zxxx.activity.forum.ForumUserCentreActivity;
import com.melsatia.zxxx.adapter.ForumContentAdapter;
import com.melsatia.zxxx.bean.ForumBean;
import com.melsatia.zxxx.bean.ForumListBean;
import com.melsatia.zxxx.bean.LoginSuccess;
import com.melsatia.zxxx.bean.UpdateForumData;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForumFollowFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    private ForumContentAdapter mforumContentAdapter;

    /**
     * Next page to request. Refresh resets it to 1, and every response with code 1 advances it.
     */
    private int page = 1;
    private View viewEmpty;
    /**
     * Label in the empty view, shared by the login prompt, the no-data text and the error text, so
     * each path sets its text before showing the view.
     */
    private TextView mTvEmpty;

    @Override
    protected void initData() {

        EventBus.getDefault().register(this);


        mforumContentAdapter = new ForumContentAdapter(dp2Px(mContext, 8));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mforumContentAdapter);

        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        mforumContentAdapter.setEmptyView(viewEmpty);
        viewEmpty.setVisibility(View.GONE);
        closeDefaultAnimator(mRvList);

        mforumContentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!isLogin()){
                loginShowDialog("登录之后查看更多内容！");
                return;
            }
            ForumListBean item = mforumContentAdapter.getItem(position);
            if (item != null){
                Intent intent = new Intent(mContext, ForumContentDetailsActivity.class);
                intent.putExtra("id",item.getId());
                intent.putExtra("data",item);
                startActivity(intent);
            }
        });

        // Only these child views raise the child click listener below.
        mforumContentAdapter.addChildClickViewIds(R.id.iv_head,R.id.tv_bg,R.id.tv_like,R.id.tv_share);

        mforumContentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!isLogin()){
                loginShowDialog("登录之后查看更多内容！");
                return;
            }
            ForumListBean item = mforumContentAdapter.getItem(position);
            if (item != null){
                switch (view.getId()){
                    case R.id.iv_head:
                        Intent intent = new Intent(mContext, ForumUserCentreActivity.class);
                        intent.putExtra("id",item.getUid());
                        startActivity(intent);

                        break;
                    case R.id.tv_like:
                        setHeadState(position);

                        break;
                    case R.id.tv_share:
                        Toast.makeText(mContext,"开发中，敬请期待",Toast.LENGTH_SHORT).show();

                        break;
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNewData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNewData());

        // Login is checked once here. Without it, the list can't be pulled or paged and the login
        // prompt stays until loginEvent turns both gestures back on.
        if (!isLogin()){
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableRefresh(false);
            viewEmpty.setVisibility(View.VISIBLE);
            mTvEmpty.setText("登录后查看关注内容！");
        }

    }

    private void getNewData(){
        // Unlike the full feed, forumList gets an extra argument of 2 between the user id and the
        // page.
        Observable<BaseHttpResult<ForumBean>> forumList = mApi.forumList(getUserId(),2, page);
        mHttpUtil.getNetData(mProvider, forumList, new LoadDialogObserver<BaseHttpResult<ForumBean>>(){
            @Override
            public void onNext(BaseHttpResult<ForumBean> baseBean) {
                if (baseBean.getCode() == 1) {

                    List<ForumListBean> data = baseBean.getList().getData();
                    mRefreshLayout.setNoMoreData(data.isEmpty());
                    if (page == 1) {
                        mforumContentAdapter.setList(data);
                        mRefreshLayout.finishRefresh();
                        if (data.isEmpty()) {
                            // The label is reset because the shared label may still hold the login
                            // prompt or the error text.
                            mTvEmpty.setText("暂无数据");
                            viewEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (!data.isEmpty()) {
                            mforumContentAdapter.addData(data);
                        } else {
                            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    page++;
                } else {
                    // If the first page returns a code other than 1, the old rows are cleared and
                    // notifyDataSetChanged redraws the now-empty list before the empty view is
                    // shown. For later pages the loaded rows stay.
                    if (page == 1){
                        mTvEmpty.setText("暂无数据");
                        mforumContentAdapter.getData().clear();
                        mforumContentAdapter.notifyDataSetChanged();
                        viewEmpty.setVisibility(View.VISIBLE);

                    }
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();

                }
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                // An error on the first page clears the list and shows the error text. On later
                // pages the rows stay and only the animations are stopped.
                if (page == 1){
                    mforumContentAdapter.getData().clear();
                    mforumContentAdapter.notifyDataSetChanged();
                    viewEmpty.setVisibility(View.VISIBLE);
                    mTvEmpty.setText("没有关注任何好友");
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Rounds to the nearest pixel: 8dp at density 1.5 gives 12 + 0.5 = 12.5, which truncates to
     * 12.
     */
    public int dp2Px(Context context, float dpVal){
        return (int) (dpVal* context.getResources().getDisplayMetrics().density+0.5f);
    }


    /**
     * Same update as in the full feed: only items whose id matches cid, and only for code 1. State
     * 1 adds one and sets is_praise 1; other states subtract one and set it to 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateForumData(UpdateForumData updateForumData){
        List<ForumListBean> data = mforumContentAdapter.getData();

        for (int i = 0; i < data.size(); i++) {
            ForumListBean engineeringListBean = data.get(i);

            if (engineeringListBean.getId().equals(updateForumData.getCid())){
                //点赞 or 取消点赞
                if (updateForumData.getState() == 1){
                    //点赞
                    if(updateForumData.getCode() == 1){
                        engineeringListBean.setArticlepraisenum(String.valueOf(Integer.parseInt(engineeringListBean.getArticlepraisenum())+1));
                        engineeringListBean.setIs_praise(1);
                        mforumContentAdapter.notifyItemChanged(i);
                    }

                }else {
                    //取消点赞
                    if(updateForumData.getCode() == 1){
                        engineeringListBean.setArticlepraisenum(String.valueOf(Integer.parseInt(engineeringListBean.getArticlepraisenum())-1));
                        engineeringListBean.setIs_praise(2);
                        mforumContentAdapter.notifyItemChanged(i);
                    }

                }
            }

        }

    }


    //设置点赞
    private void setHeadState(int position){
        // Optimistic toggle: is_praise 2 adds one to the string count and sets 1, any other value
        // subtracts one and sets 2. A non-numeric count makes parseInt throw.
        ForumListBean item = mforumContentAdapter.getItem(position);
        int i = Integer.parseInt(item.getArticlepraisenum());
        if (item.getIs_praise() == 2){
            //点赞
            item.setArticlepraisenum(String.valueOf(i+1));
            item.setIs_praise(1);
        }else {
            item.setArticlepraisenum(String.valueOf(i-1));
            item.setIs_praise(2);
        }
        mforumContentAdapter.notifyItemChanged(position);

        Observable<BaseHttpResult> baseHttpResultObservable = mApi.forumAddState(getUserId(), item.getId(), 1);

        mHttpUtil.getNetData(mProvider, baseHttpResultObservable, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult baseBean) {
                if (baseBean.getCode() == 1){
                    //点赞成功
                }else if (baseBean.getCode() == -2 || baseBean.getCode() == 2){


                } else {

                }
            }
        });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initLazyData() {
        super.initLazyData();
        // Without a login no request is made, so the login prompt set in initData stays visible.
        if (isLogin()) {
            mRefreshLayout.autoRefresh();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginSuccess loginSuccess){
        // The gestures turned off in initData are turned back on, so the list can be pulled and
        // paged again before page 1 is reloaded for the logged-in user.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.autoRefresh();
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_forum_follow;
    }


}
