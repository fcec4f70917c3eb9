/*
 * Shows a paged list of free exam materials under a header row. A logged-in user can claim an item
 * whose flag is 0 or preview one already claimed. Pull-to-refresh sets page to 1 and calls both
 * getNewData and getFreeNumber; load-more calls getNewData with the current page. Only successful
 * list responses advance page, so it names the next page to request. getSubtractNumber marks a
 * claimed item in place and redraws its row. Each request sends the user id and the fixed string
 * "24".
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
import com.melsatia.zxxx.adapter.FreeExamAdapter2;
import com.melsatia.zxxx.bean.FreeDataBean;
import com.melsatia.zxxx.bean.FreeDataNumberBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class FreeExamDataFragment2 extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Next page to request. 1 makes the next response replace the list. The refresh listener
     * resets it and successful list responses increment it.
     */
    private int page = 1;
    /**
     * Carries a header row and an empty view, so adapter positions are data positions plus the
     * header count.
     */
    private FreeExamAdapter2 mFreeExamAdapter2;
    /**
     * Text view inside the empty view that receives a failed load's message.
     */
    private TextView mTvEmpty;
    private View viewEmpty;
    private TextView mTvNumber;

    @Override
    public int setContentView() {
        return R.layout.fragment_free_exam_data2;
    }

    @Override
    protected void initData() {
        mFreeExamAdapter2 = new FreeExamAdapter2();
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mFreeExamAdapter2);
        // Passing the list as parent with attachToParent false gives correct layout params while
        // leaving row insertion to the adapter.
        View view = getLayoutInflater().inflate(R.layout.layout_free_course, mRvList, false);
        mFreeExamAdapter2.addHeaderView(view);
        // Keeps the header visible while the empty view replaces the items.
        mFreeExamAdapter2.setHeaderWithEmptyEnable(true);
        mTvNumber = view.findViewById(R.id.tv_number);
        view.findViewById(R.id.t1).setVisibility(View.GONE);
        view.findViewById(R.id.tv_share).setOnClickListener(v -> {
            String projectName = MMKV.defaultMMKV().getString("projectName", "");
        });
        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        mFreeExamAdapter2.setEmptyView(viewEmpty);
        // Stays hidden until a load fails or returns an empty first page.
        viewEmpty.setVisibility(View.GONE);

        // page is reset before the fetch so the result replaces the list; the free count is
        // refreshed at the same time.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNewData();
            getFreeNumber();
        });
        // Requests whatever page the last successful load left in the counter.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNewData());

        mFreeExamAdapter2.addChildClickViewIds(R.id.tv_button);
        // position indexes the data list, which is what getItem expects. An anonymous user only
        // gets the login dialog.
        mFreeExamAdapter2.setOnItemChildClickListener((adapter, view1, position) -> {
            if (!isLogin()) {
                loginShowDialog();
                return;
            }
            FreeDataBean item = mFreeExamAdapter2.getItem(position);
            if (item != null) {
                // Unclaimed items (flag 0) go to the claim request; claimed items open
                // FreeDataPreviewActivity with their title and file url.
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
        Observable<BaseHttpResult<List<FreeDataBean>>> freeData = mApi.getFreeData(getUserId(), getProjectId(), "24", 1, 20, page);
        mHttpUtil.getNetData(mProvider, freeData, new LoadDialogObserver<BaseHttpResult<List<FreeDataBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<FreeDataBean>> baseHttpResult) {

                List<FreeDataBean> list = baseHttpResult.getList();
                // An empty response turns load-more off; a non-empty one turns it back on.
                mRefreshLayout.setNoMoreData(list.isEmpty());

                // Example: refresh sends page 1, replaces the list, and leaves page at 2. A
                // load-more then sends 2, appends, and leaves page at 3.
                if (page == 1) {
                    mFreeExamAdapter2.setList(list);
                    mRefreshLayout.finishRefresh();
                    if (list.isEmpty()) {
                        viewEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!list.isEmpty()) {
                        mFreeExamAdapter2.addData(list);
                    } else {
                        // An empty later page keeps the existing rows and only shows a toast.
                        Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                    mRefreshLayout.finishLoadMore();
                }
                // Incremented even when the page was empty.
                page++;
            }

            @Override
            public void onError(Throwable e) {
                // Runs LoadDialogObserver's own error handling first.
                super.onError(e);

                mTvEmpty.setText(e.getMessage());
                // Shown on any failed load, first page or later. page is unchanged, so a retry
                // fetches the same page.
                viewEmpty.setVisibility(View.VISIBLE);
                // Both finish calls are made because either a refresh or a load-more may be
                // pending.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 获取免费次数
     */
    private void getFreeNumber() {
        // Runs on every refresh and after a successful claim; only the response code is inspected.
        Observable<BaseHttpResult<FreeDataNumberBean>> freeDataNumber = mApi.getFreeDataNumber(getUserId(), "24");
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
        Observable<BaseHttpResult> addNumber = mApi.getAddNumber(getUserId(), "24");
        mHttpUtil.getNetData(mProvider, addNumber, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                // A successful grant triggers a reload of the count.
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
        // The item is captured now so the callback updates this same object.
        FreeDataBean item = mFreeExamAdapter2.getItem(position);
        Observable<BaseHttpResult> subtractNumber = mApi.getSubtractNumber(item.getId(), getUserId(), getProjectId(), "24");
        mHttpUtil.getNetData(mProvider, subtractNumber, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                // Code 1: mark claimed, redraw, reload count. Code 2: toast that no uses are left
                // and ask for a share. Other codes: plain failure toast.
                if (baseHttpResult.getCode() == 1) {
                    item.setFlag(1);
                    // notifyItemChanged needs the adapter row, so the header count is added: data
                    // item 0 with one header is row 1.
                    mFreeExamAdapter2.notifyItemChanged(position + mFreeExamAdapter2.getHeaderLayoutCount());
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

        // autoRefresh fires the refresh listener registered in initData, so the first load starts
        // from page 1.
        mRefreshLayout.autoRefresh();
    }

    private void initShare() {
    }
}
