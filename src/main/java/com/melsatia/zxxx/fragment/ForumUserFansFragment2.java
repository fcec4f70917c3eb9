/*
 * Shows a paged list of the fans of the forum user whose id arrives in the "forumUid" argument,
 * with row actions to remove a fan, open a fan's profile or follow a fan back. initData wires the
 * adapter callbacks, the empty view and the pull-to-refresh and load-more listeners. initLazyData
 * then starts a refresh. Both listeners call getNewData and share the page counter with it. Each
 * row action sends one request through mHttpUtil and updates only the affected row.
 */
package com.melsatia.zxxx.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.forum.ForumUserCentreActivity;
import com.melsatia.zxxx.adapter.ForumUserFansAdapter;
import com.melsatia.zxxx.bean.ForumUserFansListBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * 论坛用户的粉丝
 */
public class ForumUserFansFragment2 extends BaseFragment {


    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * Created in initData; every callback below reads its row from it by adapter position.
     */
    ForumUserFansAdapter forumUserFollowAdapter;
    private String forumUid;
    private View viewEmpty;
    private TextView mTvEmpty;
    /**
     * Next page to request. Pull-to-refresh resets it to 1, and every response with code 1
     * advances it, so the first refresh asks for page 1 and the first load-more for page 2.
     */
    private int page = 1;

    @Override
    protected void initData() {
        // Throws NullPointerException if the fragment has no arguments bundle; a missing key
        // leaves forumUid null, and getNewData sends that null.
        forumUid = getArguments().getString("forumUid");
        forumUserFollowAdapter = new ForumUserFansAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(forumUserFollowAdapter);
        closeDefaultAnimator(mRvList);

        forumUserFollowAdapter.setFanInterface(new ForumUserFansAdapter.FanInterface() {
            @Override
            public void deleteFans(int i) {
                // The bean and position i are captured by the dialog and network callbacks and
                // used again when the server answers.
                ForumUserFansListBean.DataBean item = forumUserFollowAdapter.getItem(i);


                if (item != null) {
                    new MaterialDialog.Builder(mContext)
                            .content("确定删除粉丝？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onAny((dialog, which) -> {
                                if (which == DialogAction.POSITIVE) {
                                    // Sends the current user's id and the fan's uid. Code 1
                                    // removes row i locally without reloading the list; any other
                                    // code shows the server's message.
                                    Observable<BaseHttpResult> observable = mApi.forumDelFans(getUserId(), item.getUid());
                                    mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
                                        @Override
                                        public void onNext(BaseHttpResult result) {
                                            if (result.getCode() == 1) {
                                                forumUserFollowAdapter.remove(i);
                                            } else {
                                                Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }

                            }).show();

                }

            }

            @Override
            public void itemHead(int i) {
                // Opens ForumUserCentreActivity for the tapped fan, passing the fan's uid under
                // the "id" extra.
                ForumUserFansListBean.DataBean item = forumUserFollowAdapter.getItem(i);

                if (item != null) {
                    Intent intent = new Intent(mContext, ForumUserCentreActivity.class);
                    intent.putExtra("id", item.getUid());
                    startActivity(intent);
                }
            }

            @Override
            public void itemFollow(int i) {
                ForumUserFansListBean.DataBean item = forumUserFollowAdapter.getItem(i);


                if (item != null) {
                    // Follows the fan back. Code 1 sets is_concern on the bean to 1 and any other
                    // code sets it to 2; notifyItemChanged then rebinds just that row with the new
                    // value.
                    Observable<BaseHttpResult> observable = mApi.forumFollowUser(getUserId(), item.getUid());
                    mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
                        @Override
                        public void onNext(BaseHttpResult result) {
                            if (result.getCode() == 1) {
                                item.setIs_concern(1);
                                forumUserFollowAdapter.notifyItemChanged(i);
                            } else {
                                item.setIs_concern(2);
                                forumUserFollowAdapter.notifyItemChanged(i);
                            }
                        }
                    });
                }
            }
        });


        // The layout is inflated against mRefreshLayout only for its layout params (attachToRoot
        // is false). It stays hidden until a response arrives, so no empty text shows before the
        // first page loads.
        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        forumUserFollowAdapter.setEmptyView(viewEmpty);
        viewEmpty.setVisibility(View.GONE);


        // A refresh restarts at page 1, so the reply replaces the rows through setList. Load-more
        // keeps the current page, so the reply is appended through addData.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNewData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNewData());
    }

    private void getNewData() {

        // Asks for the fans of forumUid on behalf of the current user. The third argument is 2
        // here, while ForumUserFollowFragment passes 1 in the same call.
        Observable<BaseHttpResult<ForumUserFansListBean>> observable = mApi.forumUserFansList(getUserId(), forumUid, 2, page);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<ForumUserFansListBean>>() {
            @Override
            public void onNext(BaseHttpResult<ForumUserFansListBean> result) {
                if (result.getCode() == 1) {
                    List<ForumUserFansListBean.DataBean> data = result.getList().getData();
                    // An empty page puts the footer into its no-more-data state, which stops
                    // further load-more; a non-empty page turns that state off again.
                    mRefreshLayout.setNoMoreData(data.isEmpty());
                    // page is still 1 only when this reply answers a refresh, so only then is the
                    // list replaced and the empty text set.
                    if (page == 1) {
                        forumUserFollowAdapter.setList(data);
                        mRefreshLayout.finishRefresh();
                        if (data.isEmpty()) {
                            viewEmpty.setVisibility(View.VISIBLE);
                            mTvEmpty.setText("该用户没有粉丝");
                        }
                    } else {
                        if (!data.isEmpty()) {
                            forumUserFollowAdapter.addData(data);
                        } else {
                            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    // Advances even when the page was empty. After the first refresh page is 2; if
                    // page 2 comes back empty, a toast shows and page becomes 3.
                    page++;
                } else {
                    // Finishes both indicators because the request may have come from either a
                    // refresh or a load-more. The empty view keeps whatever text it last had.
                    viewEmpty.setVisibility(View.VISIBLE);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // The empty view is shown with this text.
                mTvEmpty.setText("该用户没有粉丝");
                viewEmpty.setVisibility(View.VISIBLE);
                // Either indicator may be running, so both are ended.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }


    @Override
    protected void initLazyData() {
        super.initLazyData();

        // autoRefresh fires the refresh listener set in initData, so the first page loads through
        // the same path as a pull-to-refresh; that listener must already be registered.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public int setContentView() {
        // This layout must contain rv_list and refreshLayout, the ids bound to the @BindView
        // fields.
        return R.layout.fragment_forum_user_fans;
    }
}
