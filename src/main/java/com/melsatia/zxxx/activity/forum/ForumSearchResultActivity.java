/*
 * Shows forum posts that match a keyword, status and category id passed in the intent, paged
 * through pull-to-refresh and load-more on a shared `page` counter. Tapping an item opens the post
 * detail, tapping the head image opens the author's user centre, and tapping like changes the item
 * locally at once and then sends the change to the server. While the page is alive it listens on
 * EventBus for `UpdateForumData` to keep like counts and like state in step with changes made
 * elsewhere. Registration happens in `initData` and unregistration in `onDestroy`.
 */
package com.melsatia.zxxx.activity.forum;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.ForumContentAdapter;
import com.melsatia.zxxx.bean.ForumBean;
import com.melsatia.zxxx.bean.ForumListBean;
import com.melsatia.zxxx.bean.UpdateForumData;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明-论坛搜索结果页面
 */
public class ForumSearchResultActivity extends BaseActivity {

    // 搜索关键字
    private String keyword;
    // 模块
    private int status;
    // 全部分类
    private String id;
    // 分页
    private int page = 1;
    //论坛用户id
    private String forumUid;
    
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    // 适配器
    private ForumContentAdapter mforumContentAdapter;
    // 下拉刷新
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    //空布局
    private TextView mTvEmpty;
    /**
     * Kept so its visibility can be switched; it starts hidden and is shown only for an empty
     * first page, a non-success code or an error.
     */
    private View viewEmpty;


    @Override
    public void initView() {
        setContentView(R.layout.activity_forum_search_result);

    }

    @Override
    public void initData() {
        setTitle("搜索结果");
        // Paired with the unregister call in `onDestroy`; until then `updateForumData` receives
        // events on the main thread.
        EventBus.getDefault().register(this);
        // The adapter receives 8dp converted to pixels for the current screen density.
        mforumContentAdapter = new ForumContentAdapter(dp2Px(mActivity, 8));
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvList.setAdapter(mforumContentAdapter);
        // 加载空数据布局
        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty,
                mRefreshLayout, false);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        mforumContentAdapter.setEmptyView(viewEmpty);
        // Hidden at first so the empty layout does not show before the first load finishes.
        viewEmpty.setVisibility(View.GONE);
        // 关闭默认的动画效果
        closeDefaultAnimator(mRvList);
        // 点击了Item
        mforumContentAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            ForumListBean item = mforumContentAdapter.getItem(position);
            if (item != null) {
                // 跳转至内容详情
                Intent intent = new Intent(mActivity, ForumContentDetailsActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("data", item);
                startActivity(intent);

            }
        });
        mforumContentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ForumListBean item = mforumContentAdapter.getItem(position);
            if (item != null) {
                // Clicks on any other child id do nothing.
                switch (view.getId()) {
                    //跳转到个人中心页面
                    case R.id.iv_head:
                        Intent intent = new Intent(mActivity, ForumUserCentreActivity.class);
                        intent.putExtra("id", item.getUid());
                        startActivity(intent);
                        break;
                    case R.id.tv_like:
                        // 点赞
                        setHeadState(position);
                        break;
                    case R.id.tv_share:
                        // 分享
                        Toast.makeText(mActivity, "开发中，敬请期待", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        // 加载刷新事件
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNewData();
        });
        // 上拉加载
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getNewData();
        });

        // The extras must be read before `autoRefresh`, because the refresh listener it triggers
        // calls `getNewData`, which uses these fields.
        keyword = getIntent().getStringExtra("keyword");
        status = getIntent().getIntExtra("status", 0);
        id = getIntent().getStringExtra("id");
        // Starts the first load through the refresh listener, which sets `page` to 1.
        mRefreshLayout.autoRefresh();
    }

    
    private void getNewData() {
        // `id` is the category id from the intent and `page` is the next page to fetch.
        Observable<BaseHttpResult<ForumBean>> observable = mApi.forumSearchList(getUserId_2(), keyword, id, status, page);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<ForumBean>>() {
            @Override
            public void onNext(BaseHttpResult<ForumBean> listBaseHttpResult) {
                if (listBaseHttpResult.getCode() == 1) {

                    List<ForumListBean> data = listBaseHttpResult.getList().getData();
                    // An empty page marks the list as having no more data. For example, if page 3
                    // comes back empty, load-more stops, a toast is shown, and `page` still moves
                    // to 4.
                    mRefreshLayout.setNoMoreData(data.isEmpty());
                    if (page == 1) {
                        mforumContentAdapter.setList(data);
                        mRefreshLayout.finishRefresh();
                        // The empty layout is shown only when page 1 itself is empty.
                        if (data.isEmpty()) {
                            viewEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (!data.isEmpty()) {
                            mforumContentAdapter.addData(data);
                        } else {
                            Toast.makeText(mActivity, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    // Incremented after every successful response, including empty ones.
                    page++;
                } else {
                    // 没查到数据
                    mTvEmpty.setText(listBaseHttpResult.getMsg());
                    viewEmpty.setVisibility(View.VISIBLE);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // 没查到数据
                viewEmpty.setVisibility(View.VISIBLE);
                // On error the message is fixed text; the exception text is not shown.
                mTvEmpty.setText("没有查到数据");
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
    /**
     * dp转px
     *
     * @param context 上下文
     * @param dpValue dp值
     * @return int
     */
    public int dp2Px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds half up: 8dp at density 2.75 gives 22.5, which
        // becomes 22, and at density 3 it gives 24.5, which becomes 24.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Matches rows by post id against `event.getCid()`; every matching row is updated. With state
     * 1 and code 1 the count goes up by one and `is_praise` becomes 1; with any other state and
     * code 1 the count goes down by one and `is_praise` becomes 2. Any code other than 1 leaves
     * the row alone, and `parseInt` throws if the count is not numeric.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateForumData(UpdateForumData event) {
        List<ForumListBean> data = mforumContentAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            ForumListBean bean = data.get(i);
            if (bean.getId().equals(event.getCid())) {
                if (event.getState() == 1) {
                    if (event.getCode() == 1) {
                        bean.setArticlepraisenum(String.valueOf(Integer.parseInt(bean.getArticlepraisenum()) + 1));
                        bean.setIs_praise(1);
                        mforumContentAdapter.notifyItemChanged(i);
                    }
                } else {
                    if (event.getCode() == 1) {
                        bean.setArticlepraisenum(String.valueOf(Integer.parseInt(bean.getArticlepraisenum()) - 1));
                        bean.setIs_praise(2);
                        mforumContentAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery, so `updateForumData` no longer touches the adapter of a destroyed
        // page.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 说明-关闭adapter默认的动画
     */
    @Override
    public void closeDefaultAnimator(RecyclerView rv) {
        // The cast assumes the animator is a `SimpleItemAnimator`, which the default animator is;
        // any other type throws `ClassCastException`.
        RecyclerView.ItemAnimator itemAnimator = rv.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setAddDuration(0);
            itemAnimator.setChangeDuration(0);
            itemAnimator.setMoveDuration(0);
            itemAnimator.setRemoveDuration(0);
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * 改变点赞的状态
     *
     * @param position
     */
    private void setHeadState(int position) {
        // Updates the row before the request: `is_praise` 2 means not liked, so it adds one and
        // sets 1, while any other value subtracts one and sets 2. For example, "5" with 2 becomes
        // "6" with 1, and tapping again makes it "5" with 2.
        ForumListBean item = mforumContentAdapter.getItem(position);
        int i = Integer.parseInt(item.getArticlepraisenum());
        // 当前的点击状态
        if (item.getIs_praise() == 2) {
            // 添加一个点赞
            item.setArticlepraisenum(String.valueOf(i + 1));
            // 状态
            item.setIs_praise(1);
        } else {
            // 取消一个点赞
            item.setArticlepraisenum(String.valueOf(i - 1));
            // 状态
            item.setIs_praise(2);
        }
        // 更新界面
        mforumContentAdapter.notifyItemChanged(position);
        // 请求网络
        Observable<BaseHttpResult> baseHttpResultObservable = mApi.forumAddState(getUserId_2(), item.getId(), 1);
        // Every branch of `onNext` is empty, so the server's reply does not change the row that
        // was already updated locally.
        mHttpUtil.getNetData(mProvider, baseHttpResultObservable, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                if (baseHttpResult.getCode() == 1) {
                    // 点赞成功
                } else if (baseHttpResult.getCode() == -2 || baseHttpResult.getCode() == 2) {
                } else {
                }
            }
        });
    }
}
