/*
 * Lists free courses page by page under a header that shows how many claims remain. A logged-in
 * user can claim a course whose is_allow is 0. Refresh sets page to 1 so getNewData replaces the
 * list; load-more appends the next page. Each code-1 response rewrites the header count from
 * draw_times. A successful claim lowers that count by one on screen, marks the row claimed, and
 * posts RefreshCourseBean on the default EventBus. The page counter is shared by both gestures and
 * advances only on code-1 responses.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.adapter.FreeReceiveCourseAdapter;
import com.melsatia.zxxx.bean.FreeCourseBean;
import com.melsatia.zxxx.bean.RefreshCourseBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 免费领课
 */
public class FreeReceiveCourseFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Holds a header and an empty view besides the courses, so row numbers are data positions plus
     * the header count.
     */
    private FreeReceiveCourseAdapter mFreeCourseAdapter;
    /**
     * Next page to request; 1 makes the next code-1 response replace the list.
     */
    private int page = 1;
    private TextView mTvEmpty;
    /**
     * Header label with the remaining claims. getNewData writes a bare integer, and a claim
     * rewrites it with surrounding spaces.
     */
    private TextView mTvNumber;
    private View viewEmpty;

    @Override
    public int setContentView() {
        return R.layout.fragment_free_receive_course;
    }

    @Override
    protected void initData() {
        mFreeCourseAdapter = new FreeReceiveCourseAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mFreeCourseAdapter);
        View view = getLayoutInflater().inflate(R.layout.layout_free_course2, rvList, false);
        mFreeCourseAdapter.addHeaderView(view);
        mFreeCourseAdapter.setHeaderWithEmptyEnable(true);
        mTvNumber = view.findViewById(R.id.tv_number);

        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        // Hidden until a load fails or the first page comes back empty.
        viewEmpty.setVisibility(View.GONE);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        mFreeCourseAdapter.setEmptyView(viewEmpty);

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The reset routes the response into the replace-list branch.
            page = 1;
            getNewData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNewData());

        mFreeCourseAdapter.addChildClickViewIds(R.id.tv_button);
        // Login is checked before anything else. Only courses with is_allow 0 start a claim;
        // clicks on other rows do nothing.
        mFreeCourseAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (!isLogin()) {
                loginShowDialog();
                return;
            }
            FreeCourseBean.DataBean item = mFreeCourseAdapter.getItem(position);
            if (item != null && item.getIs_allow() == 0) {
                getSubtractNumber(position);
            }
        });
    }

    /**
     * 获取数据
     */
    private void getNewData() {
        // Sends the current page value; only a code-1 response moves it forward.
        Observable<BaseHttpResult<FreeCourseBean>> freeCourse = mApi.getFreeCourse(getUserId(), getProjectId(), page);
        mHttpUtil.getNetData(mProvider, freeCourse, new LoadDialogObserver<BaseHttpResult<FreeCourseBean>>() {
            @Override
            public void onNext(BaseHttpResult<FreeCourseBean> baseHttpResult) {
                // Any other code leaves the list, count and page untouched and only stops the
                // spinners.
                if (baseHttpResult.getCode() == 1) {
                    List<FreeCourseBean.DataBean> list = baseHttpResult.getList().getData();

                    // Any code-1 response with an empty list turns load-more off.
                    mRefreshLayout.setNoMoreData(list.isEmpty());

                    // Concatenation with "" turns the count into text, which getSubtractNumber
                    // later parses back.
                    mTvNumber.setText("" + baseHttpResult.getList().getDraw_times());

                    // Example: a refresh sends page 1, replaces the list, and leaves page at 2; a
                    // load-more then sends 2, appends, and leaves 3.
                    if (page == 1) {
                        mFreeCourseAdapter.setList(list);
                        mRefreshLayout.finishRefresh();
                        if (list.isEmpty()) {
                            viewEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (!list.isEmpty()) {
                            mFreeCourseAdapter.addData(list);
                        } else {
                            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    // Advances even after an empty page.
                    page++;
                } else {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // Shows the error in the empty view on any failed load, first page or later. page
                // stays put, so a retry repeats the same page.
                mTvEmpty.setText(e.getMessage());
                viewEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 领取课程
     */
    private void getSubtractNumber(int position) {
        FreeCourseBean.DataBean item = mFreeCourseAdapter.getItem(position);
        // The claim is identified by the course's fc_id, and the item is captured so the callback
        // updates this object.
        Observable<BaseHttpResult> subtractFreeCourse = mApi.getSubtractFreeCourse(getUserId(), getProjectId(), item.getFc_id());
        mHttpUtil.getNetData(mProvider, subtractFreeCourse, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                if (baseHttpResult.getCode() == 1) {
                    // Setting is_allow to 1 makes further clicks on this row do nothing.
                    item.setIs_allow(1);
                    // Adds the header count because notifyItemChanged expects an adapter row, not
                    // a data index.
                    mFreeCourseAdapter.notifyItemChanged(position + mFreeCourseAdapter.getHeaderLayoutCount());
                    // trim strips the spaces added below, so repeated claims parse. Example: "3"
                    // becomes " 2 ", then "2" becomes " 1 ". The label must hold an integer, or
                    // Integer.valueOf throws NumberFormatException.
                    String trim = mTvNumber.getText().toString().trim();
                    mTvNumber.setText(" " + (Integer.valueOf(trim) - 1) + " ");
                    // Lets any EventBus subscriber to RefreshCourseBean reload after a claim.
                    EventBus.getDefault().post(new RefreshCourseBean());
                } else {
                    // On failure the server's own message is shown.
                    Toast.makeText(mContext, baseHttpResult.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void initLazyData() {
        super.initLazyData();
        // autoRefresh fires the refresh listener, so the first visible load starts at page 1.
        mRefreshLayout.autoRefresh();
    }
}
