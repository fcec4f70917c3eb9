/*
 * Shows the full forum feed as a paged list with pull-to-refresh and load-more, and lets a
 * logged-in user open a post, open its author's page or toggle a like. Both refresh gestures call
 * getNewData, which requests the current page and then advances the shared page counter; page 1
 * replaces the list and later pages append to it. A like is changed locally first and then sent to
 * the server, while UpdateForumData events patch the count of the matching item. The fragment
 * stays registered on the event bus from initData until onDestroy, and loading starts when
 * initLazyData or a LoginSuccess event calls autoRefresh.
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

public class ForumContentFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Next page number to request, where 1 means the response replaces the list. It is reset to 1
     * on refresh and incremented after each response with code 1, even an empty one.
     */
    private int page = 1;

    private ForumContentAdapter mForumContentAdapter;

    private TextView mTvEmpty;
    /**
     * Empty-state view handed to the adapter; mTvEmpty is its label, and the error path rewrites
     * that label.
     */
    private View viewEmpty;

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // The adapter receives 8dp already converted to pixels by dp2Px.
        mForumContentAdapter = new ForumContentAdapter(dp2Px(mContext, 8));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mForumContentAdapter);

        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        mForumContentAdapter.setEmptyView(viewEmpty);
        // Kept hidden until a load decides the list is empty, so it does not show before the first
        // response.
        viewEmpty.setVisibility(View.GONE);
        closeDefaultAnimator(mRvList);

        mForumContentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Every row click needs a logged-in user; otherwise the login prompt dialog is shown
            // and nothing opens.
            if (!isLogin()){
                loginShowDialog("登录之后查看更多内容！");
                return;
            }
            ForumListBean item = mForumContentAdapter.getItem(position);
            if (item != null){
                Intent intent = new Intent(mContext, ForumContentDetailsActivity.class);
                intent.putExtra("id",item.getId());
                intent.putExtra("data",item);
                startActivity(intent);
            }
        });

        // Only these child views raise the child click listener below, and each id must exist in
        // the adapter's item layout.
        mForumContentAdapter.addChildClickViewIds(R.id.iv_head,R.id.tv_bg,R.id.tv_like,R.id.tv_share);

        mForumContentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!isLogin()){
               loginShowDialog("登录之后查看更多内容！");
               return;
            }
            ForumListBean item = mForumContentAdapter.getItem(position);
            if (item != null){
                switch (view.getId()){
                    case R.id.iv_head:
                        Intent intent = new Intent(mContext, ForumUserCentreActivity.class);
                        // The author's page is keyed by the post's uid, not by the post id.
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
            // A pull resets the counter to the first page so the response replaces the list
            // instead of appending to it.
            page = 1;
            getNewData();
        });
        // Load-more reuses the current page value, which the previous successful response has
        // already advanced.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNewData());



    }

    private void getNewData(){
        // page is read when the request is built and only advanced in onNext, so a failed request
        // leaves it unchanged and the next load-more asks for the same page.
        Observable<BaseHttpResult<ForumBean>> forumList = mApi.forumList(getUserId(), page);
        mHttpUtil.getNetData(mProvider, forumList, new LoadDialogObserver<BaseHttpResult<ForumBean>>(){
            @Override
            public void onNext(BaseHttpResult<ForumBean> baseBean) {
                // Only code 1 counts as success. Any other code shows the empty view and ends both
                // the refresh and the load-more animation, because either gesture may have started
                // this call.
                if (baseBean.getCode() == 1) {
                    List<ForumListBean> data = baseBean.getList().getData();
                    // An empty page stops load-more until the next refresh.
                    mRefreshLayout.setNoMoreData(data.isEmpty());
                    // Example: after a pull, page is 1 and ten items arrive, so the list becomes
                    // exactly those ten and page becomes 2.
                    if (page == 1) {
                        mForumContentAdapter.setList(data);
                        mRefreshLayout.finishRefresh();
                        if (data.isEmpty()) {
                            viewEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (!data.isEmpty()) {
                            mForumContentAdapter.addData(data);
                        } else {
                            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    page++;
                } else {
                    viewEmpty.setVisibility(View.VISIBLE);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();

                }
            }

            @Override
            public void onError(Throwable th) {
                // The base observer runs first. Both animations are then stopped because either
                // gesture could have started the request.
                super.onError(th);
                // The empty view is shown with this text.
                mTvEmpty.setText("暂无数据");
                viewEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();

            }
        });
    }

    /**
     * Converts dp to pixels, adding 0.5 before the int cast so the result rounds to the nearest
     * pixel: 8dp at density 1.33 gives 10.64 + 0.5 = 11.14, which becomes 11.
     */
    public int dp2Px(Context context, float dpVal){
        return (int) (dpVal* context.getResources().getDisplayMetrics().density+0.5f);
    }


    /**
     * Runs on the main thread because it redraws adapter rows. It walks the whole list and changes
     * every item whose id equals the event's cid, and only when the event code is 1. State 1 adds
     * one to the count and sets is_praise to 1; any other state subtracts one and sets it to 2.
     * The count is stored as a string, so a non-numeric value makes parseInt throw
     * NumberFormatException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateForumData(UpdateForumData updateForumData){
        List<ForumListBean> data = mForumContentAdapter.getData();

        for (int i = 0; i < data.size(); i++) {
            ForumListBean engineeringListBean = data.get(i);

            if (engineeringListBean.getId().equals(updateForumData.getCid())){
                //点赞 or 取消点赞
                if (updateForumData.getState() == 1){
                    //点赞
                    if(updateForumData.getCode() == 1){
                        engineeringListBean.setArticlepraisenum(String.valueOf(Integer.parseInt(engineeringListBean.getArticlepraisenum())+1));
                        engineeringListBean.setIs_praise(1);
                        mForumContentAdapter.notifyItemChanged(i);
                    }

                }else {
                    //取消点赞
                    if(updateForumData.getCode() == 1){
                        engineeringListBean.setArticlepraisenum(String.valueOf(Integer.parseInt(engineeringListBean.getArticlepraisenum())-1));
                        engineeringListBean.setIs_praise(2);
                        mForumContentAdapter.notifyItemChanged(i);
                    }

                }
            }

        }

    }


    //设置点赞
    private void setHeadState(int position){
        // The like is toggled locally before the request. The is_praise 2 branch adds a like, so
        // "4" becomes "5" with is_praise 1. Any other value removes one, so "5" becomes "4" with
        // is_praise 2. notifyItemChanged redraws only this row.
        ForumListBean item = mForumContentAdapter.getItem(position);
        int i = Integer.parseInt(item.getArticlepraisenum());
        if (item.getIs_praise() == 2){
            //点赞
            item.setArticlepraisenum(String.valueOf(i+1));
            item.setIs_praise(1);
        }else {
            item.setArticlepraisenum(String.valueOf(i-1));
            item.setIs_praise(2);
        }
        mForumContentAdapter.notifyItemChanged(position);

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
    public int setContentView() {
        return R.layout.fragment_forum_content;
    }

    @Override
    protected void initLazyData() {
        super.initLazyData();
        // The first time the fragment is shown, it starts a refresh, which runs the refresh
        // listener and loads page 1.
        mRefreshLayout.autoRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginSuccess loginSuccess){
        // After login the feed is reloaded from page 1, so it is requested again with the id of
        // the user who is now logged in.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
