/*
 * Shows a paged list of forum posts fetched for the fid passed in the arguments, with
 * pull-to-refresh and load-more both calling getNewData. The page field is the shared state
 * between them: refresh resets it to 1, and each code-1 response advances it, so load-more asks
 * for the next page. Tapping a row opens the post details and tapping the avatar opens the
 * author's page. The like button toggles the like locally first, then reports it, and restores the
 * old values if the reply code is not one of the accepted ones. The first load starts when lazy
 * loading begins.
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
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * 作用：论坛  收藏列表页
 **/
public class ForumUserCollectFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh, and advances only after a
     * code-1 response, so a failed request retries the same page.
     */
    private int page = 1;
    private ForumContentAdapter mforumContentAdapter;  //数据适配器
    private TextView mTvEmpty; //空数据布局
    private View viewEmpty;
    /**
     * Read once from the arguments and sent with every list request.
     */
    private String fid;

    @Override
    public int setContentView() {
        return R.layout.fragment_forum_user_collect;
    }

    @Override
    protected void initData() {

        // The fragment must be created with an arguments bundle, otherwise getArguments() returns
        // null and this line throws.
        fid = getArguments().getString("fid");

        // The adapter receives 8 dp converted to pixels; see dp2Px for the rounding.
        mforumContentAdapter = new ForumContentAdapter(dp2Px(mContext, 8));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mforumContentAdapter);
        mforumContentAdapter.setOnItemClickListener((adapter, view, position) -> {
            ForumListBean forumListBean = mforumContentAdapter.getItem(position);
            // The launch is skipped when getItem returns null. The post is passed both as its id
            // and as the whole object.
            if (forumListBean != null) {
                Intent intent = new Intent(mContext, ForumContentDetailsActivity.class);
                intent.putExtra("id", forumListBean.getId());
                intent.putExtra("data", forumListBean);
                startActivity(intent);
            }
        });
        // Only views registered here reach the child-click listener below, and registered ids
        // without a case in the switch do nothing.
        mforumContentAdapter.addChildClickViewIds(R.id.iv_head, R.id.tv_bg, R.id.tv_like, R.id.tv_share);
        mforumContentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ForumListBean forumListBean = mforumContentAdapter.getItem(position);
            if (forumListBean != null) {
                switch (view.getId()) {
                    case R.id.iv_head:
                        Intent intent = new Intent(mContext, ForumUserCentreActivity.class);
                        intent.putExtra("id", forumListBean.getUid());
                        startActivity(intent);
                        break;
                    case R.id.tv_like:
                        setHeadState(position);
                        break;
                    case R.id.tv_share:
                        Toast.makeText(mContext, "开发中，敬请期待", Toast.LENGTH_SHORT).show();
                        break;
                }

            }
        });
        // Inflated with the refresh layout as parent for its layout params but not attached
        // (false), then handed to the adapter as its empty view.
        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        mforumContentAdapter.setEmptyView(viewEmpty);
        // Kept hidden until a response reports an empty first page or a failure, so it does not
        // appear before the first load finishes.
        viewEmpty.setVisibility(View.GONE);
        closeDefaultAnimator(mRvList);
        // Refresh and load-more differ only in this reset: load-more keeps the current page value.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNewData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getNewData();
        });
    }

    /**
     * 获取数据
     */
    private void getNewData() {
        Observable<BaseHttpResult<ForumBean>> observable = mApi.forumUserList(getUserId(), fid, 4, page);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<ForumBean>>() {
            @Override
            public void onNext(BaseHttpResult<ForumBean> forumListBeanBaseHttpResult) {
                // Code 1 is treated as success. Any other code puts the server message into the
                // empty view and stops both indicators.
                if (forumListBeanBaseHttpResult.getCode() == 1) {
                    List<ForumListBean> list = forumListBeanBaseHttpResult.getList().getData();
                    // An empty page marks the end of the data, so load-more stops offering further
                    // pages.
                    mRefreshLayout.setNoMoreData(list.isEmpty());
                    // Page 1 replaces the list and ends the refresh, while later pages append and
                    // end the load-more. Example: a refresh loads page 1 and sets page to 2, and
                    // the next load-more fetches page 2 and sets page to 3.
                    if (page == 1) {
                        mforumContentAdapter.setList(list);
                        mRefreshLayout.finishRefresh();
                        if (list.isEmpty()) {
                            viewEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (!list.isEmpty()) {
                            mforumContentAdapter.addData(list);
                        } else {
                            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    page++;
                } else {
                    mTvEmpty.setText(forumListBeanBaseHttpResult.getMsg());
                    viewEmpty.setVisibility(View.VISIBLE);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                viewEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText("暂无数据");
                // Both indicators are stopped because the failed request may have come from either
                // gesture. The page value is left unchanged.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 切换点赞状态并更新点赞数量
     *
     * @param position 点击位置
     */
    private void setHeadState(int position) {
        // The row is updated before the request is sent. praiseNum and oldPraise keep the values
        // from before the toggle for rollback. Example: a count of "5" with is_praise 2 becomes
        // "6" and 1, and a rollback returns it to "5" and 2.
        ForumListBean forumListBean = mforumContentAdapter.getItem(position);
        // The count is stored as a string and must parse as an integer here.
        int praiseNum = Integer.parseInt(forumListBean.getArticlepraisenum());
        int oldPraise = forumListBean.getIs_praise();
        if (forumListBean.getIs_praise() == 2) {
            //没有点赞 设置点赞
            forumListBean.setArticlepraisenum(String.valueOf(praiseNum + 1));
            forumListBean.setIs_praise(1);
        } else {
            //已经点赞 设置取消点赞
            forumListBean.setArticlepraisenum(String.valueOf(praiseNum - 1));
            forumListBean.setIs_praise(2);
        }
        mforumContentAdapter.notifyItemChanged(position);
        // The same request is sent whether the tap liked or unliked; only the local values differ.
        Observable<BaseHttpResult> observable = mApi.forumAddState(getUserId(), forumListBean.getId(), 1);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                // Codes 1, -2 and 2 keep the local change. Every other code restores the saved
                // count and state and redraws the whole list.
                if (baseHttpResult.getCode() == 1) {
                } else if (baseHttpResult.getCode() == -2) {
                } else if (baseHttpResult.getCode() == 2) {
                } else {
                    forumListBean.setArticlepraisenum(String.valueOf(praiseNum));
                    forumListBean.setIs_praise(oldPraise);
                    mforumContentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initLazyData() {
        super.initLazyData();
        // autoRefresh fires the refresh listener, which resets page to 1 and loads the first page.
        mRefreshLayout.autoRefresh();
    }

    /**
     * dp转px
     *
     * @param context 上下文
     * @param dpValue dp值
     * @return 转换后的px
     */
    public int dp2Px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. Example: 5 dp at density 1.5
        // gives 7.5 + 0.5 = 8 px, and 8 dp at density 1.5 gives exactly 12.
        return (int) (dpValue * scale + 0.5f);
    }


}
