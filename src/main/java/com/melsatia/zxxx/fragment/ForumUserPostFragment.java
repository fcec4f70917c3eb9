/*
 * Shows a user's forum posts in a paged list with pull-to-refresh, load-more and likes.
 * initLazyData triggers a refresh, which sets page to 1 and calls getNewData; a code-1 response
 * replaces the list on page 1 or appends to it on later pages, then advances page. Row taps and
 * head taps both open the detail screen. Like taps go through setHeadState, which updates the row
 * at once and calls revertHeadState when the server call fails or returns an unaccepted code. fid
 * and page are the shared state, and getNewData may clear fid permanently.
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
import com.melsatia.zxxx.adapter.ForumContentAdapter;
import com.melsatia.zxxx.bean.ForumBean;
import com.melsatia.zxxx.bean.ForumListBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * Needs a "fid" string argument, and needs mRvList and mRefreshLayout bound before initData runs.
 */
public class ForumUserPostFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private String fid;
    /**
     * The next page to request. It is reset to 1 on refresh and advanced only after a code-1
     * response, so a failed page is requested again on the next load-more.
     */
    private int page = 1;
    private TextView mTvEmpty;
    private ForumContentAdapter mforumContentAdapter;
    /**
     * The empty-state view handed to the adapter. It stays hidden until the first page comes back
     * empty or a request reports an error.
     */
    private View viewEmpty;

    @Override
    protected void initData() {
        // getArguments() must not be null here, or this line throws NullPointerException.
        fid = getArguments().getString("fid");
        mforumContentAdapter = new ForumContentAdapter(dp2Px(mContext, 8));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mforumContentAdapter);
        mforumContentAdapter.setOnItemClickListener((adapter, view, position) -> {
            ForumListBean forumListBean = mforumContentAdapter.getItem(position);
            if (forumListBean != null) {
                Intent intent = new Intent(mContext, ForumContentDetailsActivity.class);
                intent.putExtra("id", forumListBean.getId());
                intent.putExtra("data", forumListBean);
                startActivity(intent);
            }
        });
        mforumContentAdapter.addChildClickViewIds(R.id.iv_head,  R.id.tv_bg, R.id.tv_like, R.id.tv_share);
        mforumContentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ForumListBean forumListBean = mforumContentAdapter.getItem(position);
            if (forumListBean != null) {
                switch (view.getId()) {
                    case R.id.iv_head:
                        // A head tap opens the same detail screen, with the same extras, as a row
                        // tap.
                        Intent intent = new Intent(mContext, ForumContentDetailsActivity.class);
                        intent.putExtra("id", forumListBean.getId());
                        intent.putExtra("data", forumListBean);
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
        // mRefreshLayout is passed only to supply layout params; attachToRoot is false, so the
        // adapter does the attaching.
        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        mforumContentAdapter.setEmptyView(viewEmpty);
        viewEmpty.setVisibility(View.GONE);
        closeDefaultAnimator(mRvList);
        // Pull-to-refresh restarts from page 1, so the response replaces the whole list.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNewData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNewData());
    }

    private void getNewData() {
        // The current user's own posts are requested without a user id
        if (getUserId().equals(fid)) {
            // Once cleared, fid stays null for every later page and refresh. getUserId() must not
            // return null, or the check above throws.
            fid = null;
        }
        // The third argument is 3 here, while the like list passes 5 to the same call.
        Observable<BaseHttpResult<ForumBean>> observable = mApi.forumUserList(getUserId(), fid, 3, page);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<ForumBean>>() {

            @Override
            public void onNext(BaseHttpResult<ForumBean> baseResponse) {
                if (baseResponse.getCode() == 1) {
                    List<ForumListBean> forumBeans = baseResponse.getList().getData();
                    // An empty page turns load-more off, and a non-empty page turns it back on.
                    mRefreshLayout.setNoMoreData(forumBeans.isEmpty());
                    if (page == 1) {
                        mforumContentAdapter.setList(forumBeans);
                        mRefreshLayout.finishRefresh();
                        if (forumBeans.isEmpty()) {
                            viewEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (!forumBeans.isEmpty()) {
                            mforumContentAdapter.addData(forumBeans);
                        } else {
                            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    // Worked case: after the first page loads, page becomes 2, so the next
                    // load-more asks for page 2 and leaves page at 3.
                    page++;
                } else {
                    // Either a refresh or a load-more may have started this request, so both
                    // indicators are stopped. page is left unchanged.
                    mTvEmpty.setText(baseResponse.getMsg());
                    viewEmpty.setVisibility(View.VISIBLE);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                viewEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText("暂无数据");
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Flips the like on row pos before the request is sent. A rejected request or a network error
     * restores the previous state, and a non-numeric count throws NumberFormatException.
     */
    private void setHeadState(int pos) {
        ForumListBean forumListBean = mforumContentAdapter.getItem(pos);
        final String oldNum = forumListBean.getArticlepraisenum();
        final int oldPraise = forumListBean.getIs_praise();
        // The count is parsed before the bean is changed, so a bad count throws while the row is
        // still as it was.
        int num = Integer.parseInt(forumListBean.getArticlepraisenum());
        // Is_praise 2 means not liked yet; the count is toggled locally before the server call
        if (forumListBean.getIs_praise() == 2) {
            num++;
            forumListBean.setArticlepraisenum(String.valueOf(num));
            forumListBean.setIs_praise(1);
        } else {
            // Any Is_praise other than 2 counts as liked. Worked case: count "10" with Is_praise 2
            // becomes "11" with 1, and "10" with 1 becomes "9" with 2.
            num--;
            forumListBean.setArticlepraisenum(String.valueOf(num));
            forumListBean.setIs_praise(2);
        }
        mforumContentAdapter.notifyItemChanged(pos);
        // The third argument is 1 whichever way the like was flipped.
        Observable<BaseHttpResult> observable = mApi.forumAddState(getUserId(), forumListBean.getId(), 1);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult response) {
                // Codes 1, -2 and 2 keep the local toggle; any other code restores the previous
                // state.
                if (response.getCode() == 1 || response.getCode() == -2 || response.getCode() == 2) {

                } else {
                    revertHeadState(forumListBean, oldNum, oldPraise);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                revertHeadState(forumListBean, oldNum, oldPraise);
            }
        });
    }

    /**
     * The bean's current index is looked up at revert time, so the redraw follows the bean if a
     * refresh or load-more has moved it. The redraw is skipped when indexOf no longer finds the
     * bean in the adapter's data.
     */
    private void revertHeadState(ForumListBean bean, String num, int praise) {
        bean.setArticlepraisenum(num);
        bean.setIs_praise(praise);
        int index = mforumContentAdapter.getData().indexOf(bean);
        if (index >= 0) {
            mforumContentAdapter.notifyItemChanged(index);
        }
    }

    @Override
    protected void initLazyData() {
        super.initLazyData();
        // autoRefresh fires the refresh listener set in initData, so the first load happens on
        // lazy init.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_forum_user_post;
    }

    public int dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel for positive values. Worked case: 8 dp at density 1.3125
        // gives 10.5 + 0.5 = 11.0, so 11 px.
        return (int) (dp * scale + 0.5f);
    }

}
