/*
 * Shows a paged list of the users followed by the forum user named in the "forumUid" argument.
 * Tapping a row or its avatar opens that user's profile, and tapping the tv_bg view sends a follow
 * request. initData sets up the adapter listeners, the empty view and the refresh and load-more
 * listeners, and initLazyData starts a refresh. getNewData loads the pages using the page counter
 * that both listeners share. The list request and its handling match ForumUserFansFragment2, apart
 * from the third request argument and the empty text.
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

/**
 * 论坛用户的关注
 */
public class ForumUserFollowFragment extends BaseFragment {


    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    ForumUserFollowAdapter forumUserFollowAdapter;
    private String forumUid;
    private View viewEmpty;
    private TextView mTvEmpty;
    /**
     * Next page to request. It is 1 after a pull-to-refresh and goes up by one after each response
     * with code 1.
     */
    private int page = 1;

    @Override
    protected void initData() {
        // Needs an arguments bundle; without one getArguments() returns null and this line throws.
        forumUid = getArguments().getString("forumUid");
        forumUserFollowAdapter = new ForumUserFollowAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(forumUserFollowAdapter);
        closeDefaultAnimator(mRvList);

        // A row tap opens ForumUserCentreActivity with the followed user's uid under the "id"
        // extra.
        forumUserFollowAdapter.setOnItemClickListener((adapter, view, position) -> {
            ForumUserFansListBean.DataBean item = forumUserFollowAdapter.getItem(position);

            if (item != null) {
                Intent intent = new Intent(mContext, ForumUserCentreActivity.class);
                intent.putExtra("id", item.getUid());
                startActivity(intent);
            }

        });
        // Both child views share one listener. Tapping the avatar opens the profile; tapping
        // the other view sends the follow request.
        forumUserFollowAdapter.addChildClickViewIds(R.id.tv_bg, R.id.iv_head);
        forumUserFollowAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ForumUserFansListBean.DataBean item = forumUserFollowAdapter.getItem(position);
            // The return keeps an avatar tap from falling through to the follow request below.
            if (item != null && view.getId() == R.id.iv_head) {
                Intent intent = new Intent(mContext, ForumUserCentreActivity.class);
                intent.putExtra("id", item.getUid());
                startActivity(intent);
                return;
            }


            if (item != null) {
                // Code 1 sets is_concern to 1 and any other code sets it to 2; notifyItemChanged
                // then rebinds only this row.
                Observable<BaseHttpResult> observable = mApi.forumFollowUser(getUserId(), item.getUid());
                mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
                    @Override
                    public void onNext(BaseHttpResult result) {
                        if (result.getCode() == 1) {
                            item.setIs_concern(1);
                            forumUserFollowAdapter.notifyItemChanged(position);
                        } else {
                            item.setIs_concern(2);
                            forumUserFollowAdapter.notifyItemChanged(position);
                        }
                    }
                });
            }

        });


        // Inflated with the refresh layout as parent only for its layout params, and hidden until
        // the first response shows whether the list is empty.
        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        forumUserFollowAdapter.setEmptyView(viewEmpty);
        viewEmpty.setVisibility(View.GONE);


        // A refresh resets page, so its reply replaces the list through setList. Load-more keeps
        // page, so its reply is appended through addData.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNewData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNewData());
    }

    private void getNewData() {

        // Same request as the fans list, but with 1 as the third argument.
        Observable<BaseHttpResult<ForumUserFansListBean>> observable = mApi.forumUserFansList(getUserId(), forumUid, 1, page);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<ForumUserFansListBean>>() {
            @Override
            public void onNext(BaseHttpResult<ForumUserFansListBean> result) {
                if (result.getCode() == 1) {
                    List<ForumUserFansListBean.DataBean> data = result.getList().getData();
                    // An empty page stops load-more through the footer's no-more-data state; any
                    // rows re-enable it.
                    mRefreshLayout.setNoMoreData(data.isEmpty());
                    if (page == 1) {
                        forumUserFollowAdapter.setList(data);
                        mRefreshLayout.finishRefresh();
                        if (data.isEmpty()) {
                            viewEmpty.setVisibility(View.VISIBLE);
                            mTvEmpty.setText("该用户没有关注任何人");
                        }
                    } else {
                        if (!data.isEmpty()) {
                            forumUserFollowAdapter.addData(data);
                        } else {
                            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    // Increments even for an empty page. After a refresh page is 2; if page 2
                    // returns nothing, a toast shows and page becomes 3.
                    page++;
                } else {
                    // Ends both refresh and load-more, since either one could have started this
                    // request.
                    viewEmpty.setVisibility(View.VISIBLE);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request ends both indicators and shows the empty view with the
                // no-follows text.
                mTvEmpty.setText("该用户没有关注任何人");
                viewEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initLazyData() {
        super.initLazyData();
        // Fires the refresh listener registered in initData, which loads page 1.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_forum_user_follow;
    }
}
