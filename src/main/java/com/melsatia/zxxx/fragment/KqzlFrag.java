/*
 * Shows a paged list of study materials that the user can download and then preview. initData
 * wires up the list, the pull-to-refresh and load-more callbacks, and the row button. Both
 * callbacks call getNetData, which uses the shared page counter to decide whether to replace rows
 * or append them. The row button either starts a download through DownloadNoticeService2 or opens
 * ContractPreviewActivity on a saved file, and download events posted on EventBus redraw the list.
 * The EventBus registration made in initData is undone in onDestroy.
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

/**
 * 考前资料
 */
public class KqzlFrag extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    private StudyDataAdapter zhiboAdapter;

    private View emptyView;

    /**
     * Next page to request, starting at 1; refresh resets it and each response with code 1
     * advances it, so after a refresh loads page 1 a load-more asks for page 2.
     */
    private int page = 1;

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; the two @Subscribe methods receive events only
        // between these calls.
        EventBus.getDefault().register(this);

        zhiboAdapter = new StudyDataAdapter();
        rv.setAdapter(zhiboAdapter);

        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNetData();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> getNetData());

        // autoRefresh fires the refresh listener set above, so the first request goes out with
        // page 1.
        refreshLayout.autoRefresh();
        emptyView = getLayoutInflater().inflate(R.layout.layout_list_empty, rv, false);
        // Starts hidden so it stays out of sight while the first request runs; getNetData shows it
        // only when page 1 comes back empty.
        emptyView.setVisibility(View.GONE);
        zhiboAdapter.setEmptyView(emptyView);
        zhiboAdapter.addChildClickViewIds(R.id.tv_button);
        zhiboAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            XueXiZiLiaoModle.ListBean item = zhiboAdapter.getItem(position);

            if (item != null) {
                if (!TextUtils.isEmpty(item.getFileurl())) {

                    // state 2: not downloaded yet, start download; state 1: already downloaded, open preview
                    if (item.getState() == 2) {
                        // Moving to state 3 before the service starts means a second tap matches
                        // neither branch, so the same file is not queued twice.
                        item.setState(3);
                        zhiboAdapter.notifyItemChanged(position);
                        DownloadNoticeService2.startService(getActivity(), item.getFileurl(), item.getTitle());
                    } else if (item.getState() == 1) {
                        // The preview path is the app's external files directory plus the item
                        // title, the same title handed to DownloadNoticeService2 when the download
                        // began.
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

    private void getNetData() {
        Observable<XueXiZiLiaoModle> ziLiao = mApi.getKaoQianZiLiao(getUserId(), getProjectId(),page);
        mHttpUtil.getNetData(mProvider, ziLiao, new LoadDialogObserver<XueXiZiLiaoModle>() {
            @Override
            public void onNext(XueXiZiLiaoModle baseHttpResult) {
                if (baseHttpResult.getCode() == 1) {
                    List<XueXiZiLiaoModle.ListBean> list = baseHttpResult.getList();
                    // An empty page turns off further load-more; a non-empty one clears that
                    // no-more-data state.
                    refreshLayout.setNoMoreData(list.isEmpty());
                    if (page == 1) {
                        if (list.isEmpty()) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        zhiboAdapter.setList(list);
                        refreshLayout.finishRefresh();
                    } else {
                        if (!list.isEmpty()) {
                            zhiboAdapter.addData(list);
                        } else {
                            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        refreshLayout.finishLoadMore();
                    }
                    // Only a code 1 response advances the counter; any other code or an error
                    // leaves page unchanged, so the next attempt asks for the same page.
                    page++;
                } else {
                    Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // onError does not know whether a refresh or a load-more started the request, so
                // it ends both indicators.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.frag_ziliao;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadSuccess(DownloadSuccess info) {
        // Redraws every row, because the event does not say which item finished.
        zhiboAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadError(DownloadSuccess info) {
    }
}
