/*
 * Shows a paged list of a forum user's fans, for the user given by the forumUid argument, loaded
 * through getNewData on pull-to-refresh and load-more. The page field follows the same cycle in
 * both gestures: it is reset to 1 on refresh and advanced after each code-1 response. Tapping a
 * row or its avatar opens that user's page. The tv_bg button sends a follow request and sets the
 * row's is_concern from the reply. Loading starts from initLazyData via autoRefresh.
 */
package com.melsatia.zxxx.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.forum.ForumUserCentreActivity;
import com.melsatia.zxxx.adapter.ForumUserFollowAdapter;
import com.melsatia.zxxx.bean.ForumUserFansListBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class ForumUserFansFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private int page = 1;
    ForumUserFollowAdapter forumUserFollowAdapter;
    private String forumUid;
    private View viewEmpty;
    private TextView mTvEmpty; //空数据布局

    @Override
    public int setContentView() {
        return R.layout.fragment_forum_user_fans;
    }

    @Override
    protected void initData() {
        // The fragment must have arguments containing forumUid, which is sent with each page
        // request.
        forumUid = getArguments().getString("forumUid");
        forumUserFollowAdapter = new ForumUserFollowAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(forumUserFollowAdapter);
        closeDefaultAnimator(mRvList);

        forumUserFollowAdapter.setOnItemClickListener((adapter, view, position) -> {
            ForumUserFansListBean.DataBean dataBean = forumUserFollowAdapter.getItem(position);
            if (dataBean != null) {
                Intent intent = new Intent(mContext, ForumUserCentreActivity.class);
                intent.putExtra("id", dataBean.getUid());
                startActivity(intent);
            }
        });
        // Both registered ids have a case below, and the avatar case repeats what a row tap does.
        forumUserFollowAdapter.addChildClickViewIds(R.id.tv_bg,R.id.iv_head);
        forumUserFollowAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ForumUserFansListBean.DataBean dataBean = forumUserFollowAdapter.getItem(position);
            if (dataBean != null) {
                switch (view.getId()) {
                    case R.id.iv_head:
                        Intent intent = new Intent(mContext, ForumUserCentreActivity.class);
                        intent.putExtra("id", dataBean.getUid());
                        startActivity(intent);
                        break;
                    case R.id.tv_bg:
                        // Nothing changes locally before the reply. is_concern becomes 1 on code 1
                        // and 2 on any other code, and only that row is redrawn. No onError
                        // override is given here, so a failed request leaves the row as it was.
                        Observable<BaseHttpResult> observable = mApi.forumFollowUser(getUserId(), dataBean.getUid());
                        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
                            @Override
                            public void onNext(BaseHttpResult baseHttpResult) {
                                if (baseHttpResult.getCode() == 1) {
                                    dataBean.setIs_concern(1);
                                    forumUserFollowAdapter.notifyItemChanged(position);
                                } else {
                                    dataBean.setIs_concern(2);
                                    forumUserFollowAdapter.notifyItemChanged(position);
                                }
                            }
                        });
                        break;
                }
            }
        });
        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        forumUserFollowAdapter.setEmptyView(viewEmpty);
        // Hidden until a response reports an empty first page or a failure.
        viewEmpty.setVisibility(View.GONE);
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
        // Refresh (after its reset) and load-more both send the current page value.
        Observable<BaseHttpResult<ForumUserFansListBean>> observable = mApi.forumUserFansList(getUserId(),forumUid, 2, page);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<ForumUserFansListBean>>() {
            @Override
            public void onNext(BaseHttpResult<ForumUserFansListBean> forumListBeanBaseHttpResult) {
                if (forumListBeanBaseHttpResult.getCode() == 1) {
                    List<ForumUserFansListBean.DataBean> list = forumListBeanBaseHttpResult.getList().getData();
                    mRefreshLayout.setNoMoreData(list.isEmpty());
                    // An empty first page shows the empty view with a fixed message. An empty
                    // later page only shows a toast and keeps the rows already loaded.
                    if (page == 1) {
                        forumUserFollowAdapter.setList(list);
                        mRefreshLayout.finishRefresh();
                        if (list.isEmpty()) {
                            viewEmpty.setVisibility(View.VISIBLE);
                            mTvEmpty.setText("该用户没有粉丝");
                        }
                    } else {
                        if (!list.isEmpty()) {
                            forumUserFollowAdapter.addData(list);
                        } else {
                            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    page++;
                } else {
                    // Unlike onError, this branch leaves the empty view's current text unchanged.
                    viewEmpty.setVisibility(View.VISIBLE);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // The empty view is shown with this text.
                mTvEmpty.setText("该用户没有粉丝");
                viewEmpty.setVisibility(View.VISIBLE);
                // Both indicators are stopped because either gesture may have started the request.
                // The page value is not advanced.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }


    @Override
    protected void initLazyData() {
        super.initLazyData();
        // autoRefresh fires the refresh listener, so the first load goes through the page reset.
        mRefreshLayout.autoRefresh();
    }
}
