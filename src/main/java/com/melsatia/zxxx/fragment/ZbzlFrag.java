/*
 * Lists study materials page by page; tapping a row's button either starts a download or opens a
 * preview of the local file, depending on the item's state. initData registers on the EventBus,
 * sets up the adapter, the refresh and load-more callbacks and the click handler, then
 * auto-refreshes. getNetData fetches the current page and replaces or appends the list. A
 * DownloadSuccess event redraws the whole list, and the registration made in initData is undone in
 * onDestroy.
 */
package com.melsatia.zxxx.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.my.ContractPreviewActivity;
import com.melsatia.zxxx.adapter.StudyDataAdapter;
import com.melsatia.zxxx.bean.DownloadSuccess;
import com.melsatia.zxxx.bean.XueXiZiLiaoModle;
import com.melsatia.zxxx.service.DownloadNoticeService2;
import com.melsatia.zxxx.utils.LoadDialogObserver;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZbzlFrag extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    private StudyDataAdapter zhiboAdapter;
    /**
     * Next page to request: 1 replaces the list and higher values append. It goes up after each
     * code-1 reply.
     */
    private int page = 1;
    /**
     * Kept as a field so onNext can show it. It starts GONE, so nothing appears before the first
     * reply and it shows only after an empty first page.
     */
    private View emptyView;

    @Override
    public int setContentView() {
        return R.layout.frag_ziliao;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy. EventBus throws if the same instance is
        // registered twice without unregistering in between.
        EventBus.getDefault().register(this);
        zhiboAdapter = new StudyDataAdapter();
        rv.setAdapter(zhiboAdapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        //刷新加载
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Resetting to 1 makes the reply replace the list instead of appending to it.
            page = 1;
            getNetData();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            getNetData();
        });
        // Starts the first load through the refresh listener above.
        refreshLayout.autoRefresh();

        emptyView = getLayoutInflater().inflate(R.layout.layout_list_empty, rv, false);
        emptyView.setVisibility(View.GONE);
        zhiboAdapter.setEmptyView(emptyView);

        zhiboAdapter.addChildClickViewIds(R.id.tv_button);
        zhiboAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            XueXiZiLiaoModle.ListBean item = zhiboAdapter.getItem(position);
            if (item != null) {
                // Items with no file URL only show a "no material" toast.
                if (!TextUtils.isEmpty(item.getFileurl())) {
                    // State 2 is switched to 3 and the row is redrawn before the download service
                    // starts, so the row shows the change at once. State 1 opens the preview, and
                    // any other state does nothing on tap.
                    if (item.getState() == 2) {
                        item.setState(3);
                        zhiboAdapter.notifyItemChanged(position);
                        DownloadNoticeService2.startService(getActivity(), item.getFileurl(), item.getTitle());
                    } else if (item.getState() == 1) {
                        // Built from the app's external files directory and the item title; for
                        // example, title a.pdf gives <that dir>/a.pdf.
                        String path = mContext.getExternalFilesDir("") + "/" + item.getTitle();
                        Intent intent = new Intent(mContext, ContractPreviewActivity.class);
                        intent.putExtra("path", path);
                        intent.putExtra("title", "资料预览");
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(mContext, "暂无资料！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //获取网络数据
    private void getNetData() {

        // Follows the same paging rule as the refresh/load-more pair: page 1 replaces the list,
        // later pages append, and page advances after any code-1 reply.
        Observable<XueXiZiLiaoModle> observable = mApi.getXueXiZiLiao(getUserId(), getProjectId(), page);

        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<XueXiZiLiaoModle>() {
            @Override
            public void onNext(XueXiZiLiaoModle xueXiZiLiaoModle) {
                if (xueXiZiLiaoModle.getCode() == 1) {
                    List<XueXiZiLiaoModle.ListBean> list = xueXiZiLiaoModle.getList();
                    if (page == 1) {
                        zhiboAdapter.setList(list);
                        refreshLayout.finishRefresh();
                        // Only an empty first page makes the empty view visible. Nothing here
                        // hides it again, so once it has been shown it stays VISIBLE and the
                        // adapter decides when to display it.
                        if (list.isEmpty()) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (!list.isEmpty()) {
                            zhiboAdapter.addData(list);
                        } else {
                            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        refreshLayout.finishLoadMore();
                    }
                    // Advances even on an empty later page; for example, an empty page 2 still
                    // moves page to 3.
                    page++;
                } else {
                    // A non-1 code shows the "no data" toast and stops both spinners without
                    // changing page.
                    Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Keeps the base observer's error handling, then stops both spinners so the list
                // does not stay in a loading state.
                super.onError(e);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Without this, the destroyed fragment would stay registered and keep getting
        // DownloadSuccess events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches the adapter. It redraws every row and does not
     * read the event's content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadSuccess(DownloadSuccess success) {
        zhiboAdapter.notifyDataSetChanged();
    }
}
