/*
 * Builds the forum screen: a title bar, a two-tab pager holding ForumContentFragment and
 * ForumFollowFragment, a publish button, a search field and a paged list backed by
 * NewsContentAdapter. The list uses the same paging scheme as the tab fragments: getNewData
 * requests the current page, replaces the list on page 1, appends after that, and advances the
 * counter on code 1. getNewData is called only from the refresh and load-more listeners set in
 * initData.
 */
package com.melsatia.zxxx.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.forum.ForumSearchResultActivity;
import com.melsatia.zxxx.activity.forum.PublishForumActivity;
import com.melsatia.zxxx.adapter.FragmentListAdapter;
import com.melsatia.zxxx.adapter.NewsContentAdapter;
import com.melsatia.zxxx.bean.ForumBean;
import com.melsatia.zxxx.bean.ForumListBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.melsatia.zxxx.utils.StatusBarUtil;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ForumFragment extends BaseFragment {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.vg)
    View mVg;
    private List<String> new_list=new ArrayList<>();
    private NewsContentAdapter news_adapter;

    private View viewEmpty;
    private TextView mTvEmpty;

    /**
     * Next page to request. Refresh sets it to 1, and each response with code 1 adds one.
     */
    private int page = 1;

    @Override
    protected void initData() {

        StatusBarUtil.setTitleBar(getActivity(),mVg,mTvTitle);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        news_adapter = new NewsContentAdapter();
        recyclerView.setAdapter(news_adapter);

        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, refreshLayout, false);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        news_adapter.setEmptyView(viewEmpty);
        // Hidden until a load finds no data.
        viewEmpty.setVisibility(View.GONE);

        // The lambda parameter hides the field of the same name only inside the lambda; getNewData
        // uses the field.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNewData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getNewData();
        });

        // The pager, tabs, publish button and search field are looked up under the parent of mVg,
        // so they must exist in that parent's view tree or these calls fail with
        // NullPointerException.
        View root = (View) mVg.getParent();
        ViewPager viewPager = root.findViewById(R.id.view_pager);
        // Fragments and titles are paired by index, so the first tab shows ForumContentFragment
        // and the second shows ForumFollowFragment. They are owned by this fragment's child
        // fragment manager.
        viewPager.setAdapter(new FragmentListAdapter(getChildFragmentManager(),
                Arrays.asList(new ForumContentFragment(), new ForumFollowFragment()), Arrays.asList("全部", "关注")));
        ((SlidingTabLayout) root.findViewById(R.id.sliding_tab)).setViewPager(viewPager);
        root.findViewById(R.id.fab_publish).setOnClickListener(v -> GotoActivity(PublishForumActivity.class));
        ((EditText) root.findViewById(R.id.et_search)).setOnEditorActionListener((v, actionId, event) -> {
            // Any editor action opens the search results with the field's current text as the
            // keyword, even when that text is empty; returning true marks the action as handled.
            startActivity(new Intent(mContext, ForumSearchResultActivity.class).putExtra("keyword", v.getText().toString()));
            return true;
        });
    }

    private void getNewData(){
        Observable<BaseHttpResult<ForumBean>> forumList = mApi.forumList(getUserId(), page);
        mHttpUtil.getNetData(mProvider, forumList, new LoadDialogObserver<BaseHttpResult<ForumBean>>(){
            @Override
            public void onNext(BaseHttpResult<ForumBean> baseBean) {
                // Only code 1 is success. Any other code shows the empty view and stops both
                // animations.
                if (baseBean.getCode() == 1) {
                    List<ForumListBean> data = baseBean.getList().getData();
                    // An empty page stops load-more until the next refresh.
                    refreshLayout.setNoMoreData(data.isEmpty());
                    // Example: a pull sets page to 1, and if twenty items arrive the list becomes
                    // those twenty and page becomes 2.
                    if (page == 1) {
                        news_adapter.setList(data);
                        refreshLayout.finishRefresh();
                        if (data.isEmpty()) {
                            viewEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (!data.isEmpty()) {
                            news_adapter.addData(data);
                        } else {
                            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        refreshLayout.finishLoadMore();
                    }
                    page++;
                } else {
                    viewEmpty.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                }
            }

            @Override
            public void onError(Throwable th) {
                // The base observer runs first. Both animations are stopped because either gesture
                // may have started the request.
                super.onError(th);
                // The empty view is shown with this text.
                mTvEmpty.setText("暂无数据");
                viewEmpty.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }
        });
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_forum;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



}
