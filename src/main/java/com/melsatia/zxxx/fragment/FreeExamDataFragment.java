/*
 * Shows a paged list of free exam materials below a header row. A logged-in user can claim an
 * unclaimed item or open a claimed one in FreeDataPreviewActivity. Pull-to-refresh resets the
 * shared page counter to 1 and calls getNewData and getFreeNumber; load-more calls getNewData with
 * the current page. Each successful list load advances page, so the counter names the next page to
 * fetch. Claiming goes through getSubtractNumber, which on success marks the item claimed in place
 * and redraws its row. Every request sends the user id and the fixed string "7".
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
import com.melsatia.zxxx.activity.home.FreeDataPreviewActivity;
import com.melsatia.zxxx.adapter.FreeExamAdapter;
import com.melsatia.zxxx.bean.FreeDataBean;
import com.melsatia.zxxx.bean.FreeDataNumberBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class FreeExamDataFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Next page to request. A value of 1 means the next response replaces the list instead of
     * appending to it. Only the refresh listener resets it, and only a successful list response
     * increments it.
     */
    private int page = 1;
    /**
     * Holds a header view and an empty view besides the items, so adapter row numbers differ from
     * data positions by the header count.
     */
    private FreeExamAdapter mFreeDataAdapter;
    /**
     * Shows the message of the last failed list load inside the empty view.
     */
    private TextView mTvEmpty;
    /**
     * The adapter's empty view, shown only by the two paths in getNewData.
     */
    private View viewEmpty;
    private TextView mTvNumber;

    @Override
    public int setContentView() {
        return R.layout.fragment_free_exam_data;
    }

    @Override
    protected void initData() {
        mFreeDataAdapter = new FreeExamAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mFreeDataAdapter);
        // Inflated with attachToParent false, so the adapter rather than the RecyclerView adds it
        // as a row.
        View view = getLayoutInflater().inflate(R.layout.layout_free_course, mRvList, false);
        mFreeDataAdapter.addHeaderView(view);
        // Keeps the header on screen when the empty view stands in for an empty list.
        mFreeDataAdapter.setHeaderWithEmptyEnable(true);
        mTvNumber = view.findViewById(R.id.tv_number);
        view.findViewById(R.id.t1).setVisibility(View.GONE);
        view.findViewById(R.id.tv_share).setOnClickListener(v -> {
            String projectName = MMKV.defaultMMKV().getString("projectName", "");
        });
        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        mFreeDataAdapter.setEmptyView(viewEmpty);
        // Hidden until a first-page load comes back empty or fails, so no empty message shows
        // before data arrives.
        viewEmpty.setVisibility(View.GONE);

        // Resetting page first makes the response take the page == 1 branch and replace the list.
        // The free count is reloaded alongside it.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNewData();
            getFreeNumber();
        });
        // Reuses the current page value, which the last successful load has already advanced.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNewData());

        mFreeDataAdapter.addChildClickViewIds(R.id.tv_button);
        // position is a data index, so getItem needs no header offset. Login is checked first, so
        // anonymous users get the login dialog and no request is sent.
        mFreeDataAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (!isLogin()) {
                loginShowDialog();
                return;
            }
            FreeDataBean item = mFreeDataAdapter.getItem(position);
            if (item != null) {
                // A flag of 0 sends the claim request; any other flag opens the preview with the
                // item's title and file url.
                if (item.getFlag() == 0) {
                    getSubtractNumber(position);
                } else {
                    Intent intent = new Intent(mContext, FreeDataPreviewActivity.class);
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("url", item.getFileurl());
                    startActivity(intent);
                }
            }
        });

        initShare();
    }

    private void getNewData() {
        // The page field is the last argument, which is what moves the list forward between calls.
        Observable<BaseHttpResult<List<FreeDataBean>>> freeData = mApi.getFreeData(getUserId(), getProjectId(), "7", 1, 20, page);
        mHttpUtil.getNetData(mProvider, freeData, new LoadDialogObserver<BaseHttpResult<List<FreeDataBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<FreeDataBean>> baseHttpResult) {

                List<FreeDataBean> list = baseHttpResult.getList();
                // An empty page switches load-more off; a non-empty page switches it back on.
                mRefreshLayout.setNoMoreData(list.isEmpty());

                // Example: after a refresh, page is 1, the response replaces the list and page
                // becomes 2. The next load-more sends 2, appends, and page becomes 3.
                if (page == 1) {
                    mFreeDataAdapter.setList(list);
                    mRefreshLayout.finishRefresh();
                    // An empty first page shows the empty view. An empty later page only shows a
                    // toast and keeps the rows already loaded.
                    if (list.isEmpty()) {
                        viewEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!list.isEmpty()) {
                        mFreeDataAdapter.addData(list);
                    } else {
                        Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                    mRefreshLayout.finishLoadMore();
                }
                // Runs for empty pages too, so after an empty load-more the counter still moves
                // past that page.
                page++;
            }

            @Override
            public void onError(Throwable e) {
                // Lets LoadDialogObserver do its own error handling before this screen updates.
                super.onError(e);

                // The error text is always set, but the empty view appears only when the first
                // page fails, so earlier rows stay visible. page is not advanced, so the next
                // attempt asks for the same page.
                mTvEmpty.setText(e.getMessage());
                if (page == 1) {
                    viewEmpty.setVisibility(View.VISIBLE);
                }
                // Both spinners are stopped because the failed request may have come from either
                // gesture.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 获取免费次数
     */
    private void getFreeNumber() {
        // Called on every refresh and after each successful claim. Only the response code is
        // inspected.
        Observable<BaseHttpResult<FreeDataNumberBean>> freeDataNumber = mApi.getFreeDataNumber(getUserId(), "7");
        mHttpUtil.getNetData(mProvider, freeDataNumber, new LoadDialogObserver<BaseHttpResult<FreeDataNumberBean>>() {
            @Override
            public void onNext(BaseHttpResult<FreeDataNumberBean> baseHttpResult) {
                if (baseHttpResult.getCode() == 1) {

                }
            }
        });
    }

    /**
     * 添加免费次数
     */
    private void addNumber() {
        // On code 1 this reloads the count through getFreeNumber.
        Observable<BaseHttpResult> addNumber = mApi.getAddNumber(getUserId(), "7");
        mHttpUtil.getNetData(mProvider, addNumber, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                if (baseHttpResult.getCode() == 1) {
                    getFreeNumber();
                }
            }
        });
    }

    /**
     * 领取资料并扣减次数
     */
    private void getSubtractNumber(int position) {
        // Captures the item so the callback can mark this same object once the server answers.
        FreeDataBean item = mFreeDataAdapter.getItem(position);
        Observable<BaseHttpResult> subtractNumber = mApi.getSubtractNumber(item.getId(), getUserId(), getProjectId(), "7");
        mHttpUtil.getNetData(mProvider, subtractNumber, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                // Code 1 means the claim succeeded. Code 2 toasts that no free uses remain and
                // asks the user to share. Any other code toasts a plain failure.
                if (baseHttpResult.getCode() == 1) {
                    item.setFlag(1);
                    // notifyItemChanged expects an adapter position, so the header count is added.
                    // With one header, data item 0 is row 1.
                    mFreeDataAdapter.notifyItemChanged(position + mFreeDataAdapter.getHeaderLayoutCount());
                    getFreeNumber();
                } else if(baseHttpResult.getCode() == 2) {
                    Toast.makeText(mContext, "领取失败，次数不足，请分享增加次数！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "领取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void initLazyData() {
        super.initLazyData();

        // autoRefresh triggers the refresh listener set in initData, so the first load resets
        // paging and fetches both the list and the count.
        mRefreshLayout.autoRefresh();
    }

    private void initShare() {
    }
}
