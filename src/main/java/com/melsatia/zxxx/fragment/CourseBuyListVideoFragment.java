/*
 * Shows a paged, pull-to-refresh course list. Tapping a course, once the user is logged in, opens
 * CourseBuyListDetailActivity with that course's id. initLazyData's autoRefresh sets page to 1 and
 * calls getNetData. Each success replaces the list on page 1 or appends to it otherwise, then
 * advances page, so load-more fetches the next page. Errors leave page unchanged and show the
 * error text in the shared empty view.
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
import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.home.CourseBuyListDetailActivity;
import com.melsatia.zxxx.adapter.CourseBuyListVideoAdapter;
import com.melsatia.zxxx.bean.CourseBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseBuyListVideoFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private TextView mTvEmpty;
    private View viewEmpty;

    private CourseBuyListVideoAdapter mCourseBuyListVideoAdapter;

    /**
     * Next page to request. It is reset to 1 only by the refresh listener and incremented after
     * every successful response.
     */
    private int page = 1;


    @Override
    protected void initData() {
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mCourseBuyListVideoAdapter = new CourseBuyListVideoAdapter();
        mRvList.setAdapter(mCourseBuyListVideoAdapter);
        mCourseBuyListVideoAdapter.setOnItemClickListener((adapter, view, position) -> GotoActivity(CourseBuyListDetailActivity.class));


        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mCourseBuyListVideoAdapter = new CourseBuyListVideoAdapter();
        mRvList.setAdapter(mCourseBuyListVideoAdapter);
        // Login is required first; a null item ends the handler.
        mCourseBuyListVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!isLogin()) {
                skipLogin("登录后，查看更多内容");
                return;
            }

            CourseBean courseBean = mCourseBuyListVideoAdapter.getItem(position);
            if (courseBean == null)
                return;

            String projectName = MMKV.defaultMMKV().getString("projectName", "");
            Map<String, Object> data = new HashMap<>();
            data.put("project", projectName);
            data.put("title", courseBean.getTitle());
            data.put("price", courseBean.getPrice());

            Intent intent = new Intent(mContext, CourseBuyListDetailActivity.class);
            // The id travels as a String, built by concatenating getId() with an empty string.
            intent.putExtra("id", courseBean.getId() + "");
            startActivity(intent);
        });

        // Inflated against mRefreshLayout but not attached, then registered as the adapter's empty
        // view. It starts hidden until a response decides whether it should show.
        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        mCourseBuyListVideoAdapter.setEmptyView(viewEmpty);
        viewEmpty.setVisibility(View.GONE);
        // A refresh restarts from page 1, while load-more sends whatever page onNext last advanced
        // to.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNetData();
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNetData());
    }

    private void getNetData() {
        Observable<BaseHttpResult<List<CourseBean>>> studyList = mApi.getCourseList(getUserId(), getProjectId(), page);
        mHttpUtil.getNetData(mProvider, studyList, new LoadDialogObserver<BaseHttpResult<List<CourseBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<CourseBean>> result) {
                List<CourseBean> list = result.getList();
                // An empty response sets the no-more-data state and a non-empty one clears it.
                // Example: if load-more on page 2 returns nothing, a toast appears and page
                // becomes 3 anyway.
                mRefreshLayout.setNoMoreData(list.isEmpty());
                // On page 1 the list is replaced and the empty view is shown only for an empty
                // result. On later pages non-empty results are appended. Each branch ends its own
                // animation.
                if (page == 1) {
                    mCourseBuyListVideoAdapter.setList(list);

                    mRefreshLayout.finishRefresh();
                    if (list.isEmpty()) {
                        viewEmpty.setVisibility(View.VISIBLE);
                    } else {
                        viewEmpty.setVisibility(View.GONE);
                    }
                } else {
                    if (!list.isEmpty()) {
                        mCourseBuyListVideoAdapter.addData(list);
                    } else {
                        Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                    }

                    mRefreshLayout.finishLoadMore();
                }
                page++;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mTvEmpty.setText(e.getMessage());
                viewEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initLazyData() {
        super.initLazyData();
        // Triggers the refresh listener, so the first load uses the page-1 path.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_course_buy_list_video;
    }
}
