/*
 * Lists free downloadable items in a paged, pull-to-refresh list and shows in mTvNumber how many
 * the user can still claim. A refresh resets page to 1 and reloads both the first page and the
 * claim count; load-more only fetches the next page. Tapping an unclaimed item's button sends
 * getSubtractNumber, which on success marks the item flagged and reloads the count. Tapping a
 * flagged item opens FreeDataPreviewActivity with its title and file URL.
 */
package com.melsatia.zxxx.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.home.FreeDataPreviewActivity;
import com.melsatia.zxxx.adapter.FreeDataAdapter;
import com.melsatia.zxxx.bean.FreeDataBean;
import com.melsatia.zxxx.bean.FreeDataNumberBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class FreeDataFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_number)
    TextView mTvNumber;

    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a successful
     * reply, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    private FreeDataAdapter mFreeDataAdapter;
    private TextView mTvEmpty;
    private View viewEmpty;

    @Override
    public int setContentView() {
        return R.layout.fragment_free_data;
    }

    @Override
    protected void initData() {
        mFreeDataAdapter = new FreeDataAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mFreeDataAdapter);
        // Keeps any header visible while the empty view is showing.
        mFreeDataAdapter.setHeaderWithEmptyEnable(true);
        // Inflated against mRefreshLayout only for its layout parameters. It stays hidden until a
        // reply shows an empty list or an error.
        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        viewEmpty.setVisibility(View.GONE);
        mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        mFreeDataAdapter.setEmptyView(viewEmpty);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNewData();
            getFreeNumber();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNewData());
        // Only taps on tv_button inside a row reach the child click listener below.
        mFreeDataAdapter.addChildClickViewIds(R.id.tv_button);
        mFreeDataAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Logged-out users get a toast and the tap goes no further.
            if (!isLogin()){
                Toast.makeText(mContext, "登录后免费领！", Toast.LENGTH_SHORT).show();
                return;
            }
            FreeDataBean bean = mFreeDataAdapter.getItem(position);
            if (bean != null){
                // A flag of 0 sends a claim request; any other value opens the preview directly.
                if (bean.getFlag() == 0){
                    getSubtractNumber(position);
                }else {
                    Intent intent = new Intent(mContext, FreeDataPreviewActivity.class);
                    intent.putExtra("title", bean.getTitle());
                    intent.putExtra("url", bean.getFileurl());
                    startActivity(intent);
                }
            }
        });
        initShare();
    }

    private void getNewData() {
        Observable<BaseHttpResult<List<FreeDataBean>>> observable = mApi.getFreeData(getUserId(), getProjectId(), "4", 1, 20, page);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<FreeDataBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<FreeDataBean>> listBaseHttpResult) {
                List<FreeDataBean> beans = listBaseHttpResult.getList();
                // An empty page turns off further load-more until the next refresh.
                mRefreshLayout.setNoMoreData(beans.isEmpty());
                // Page 1 replaces the list and shows the empty view if it is empty; later pages
                // append, or toast when nothing came back.
                if (page == 1){
                    mFreeDataAdapter.setList(beans);
                    mRefreshLayout.finishRefresh();
                    if (beans.isEmpty()){
                        viewEmpty.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (!beans.isEmpty()){
                        mFreeDataAdapter.addData(beans);
                    }else {
                        Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                    mRefreshLayout.finishLoadMore();
                }
                page++;
            }

            // Either a refresh or a load-more may have started this call, so both are finished to
            // stop whichever spinner is running.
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

    /**
     * Reloads the claim count; only a code of 1 updates the header text, and other codes leave it
     * unchanged.
     */
    private void getFreeNumber(){
        Observable<BaseHttpResult<FreeDataNumberBean>> observable = mApi.getFreeDataNumber(getUserId(), "4");
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<FreeDataNumberBean>>() {
            @Override
            public void onNext(BaseHttpResult<FreeDataNumberBean> freeDataNumberBeanBaseHttpResult) {
                if (freeDataNumberBeanBaseHttpResult.getCode() == 1){
                    mTvNumber.setText(freeDataNumberBeanBaseHttpResult.getList().getSum()+"");
                }
            }
        });
    }

    /**
     * 点击领取
     * @param position
     */
    private void getSubtractNumber(int position){
        // The item and position are captured at tap time. Code 1 sets the flag to 1, redraws the
        // row at data index plus header count and reloads the count. Code 2 toasts that the count
        // is too low. Any other code shows a generic failure toast.
        FreeDataBean item = mFreeDataAdapter.getItem(position);
        Observable<BaseHttpResult> observable = mApi.getSubtractNumber(item.getId(), getUserId(), getProjectId(), "4");
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                if (baseHttpResult.getCode() == 1){
                    item.setFlag(1);
                    mFreeDataAdapter.notifyItemChanged(position + mFreeDataAdapter.getHeaderLayoutCount());
                    getFreeNumber();
                }else if (baseHttpResult.getCode() == 2){
                    Toast.makeText(mContext, "领取失败，次数不足，请分享增加次数！", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(mContext, "领取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Asks the server to add to the claim count; on code 1 the count is reloaded so the header
     * shows the new value.
     */
    private void addNumber(){
        Observable<BaseHttpResult> observable = mApi.getAddNumber(getUserId(),"4");
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                if (baseHttpResult.getCode() == 1){
                    getFreeNumber();
                }
            }
        });
    }

    /**
     * autoRefresh runs the refresh listener, loading page 1 and the count when the fragment is
     * first shown.
     */
    @Override
    protected void initLazyData() {
        super.initLazyData();
        mRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.tv_share)
    public void onClick() {
        MMKV.defaultMMKV().getString("projectName", "");
    }

    private void initShare(){
    }
}
