/*
 * Shows the user's collected knowledge items in a pull-to-refresh list that is paged 20 items at a
 * time. initData builds the adapter and the empty view, makes refresh reset page to 1, makes
 * load-more fetch the current page, and then calls autoRefresh to start the first load. getNetData
 * replaces the list on page 1, appends on later pages, and advances page after each successful
 * reply. On error it writes the message into the empty view.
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
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.home.KnowledgeDetailActivity;
import com.melsatia.zxxx.adapter.KnowledgeAdapter;
import com.melsatia.zxxx.bean.KnowledgeBean;
import com.melsatia.zxxx.utils.HotNewsDecoration;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;
import com.oblato.utillibrary.DensityUtils;

import io.reactivex.Observable;

import java.util.List;

/**
 * @describe：我的知识收藏
 */

public class MyKnowledgeCollectionFragment extends BaseFragment {

    /**
     * Kept so that onError can write the error message into the empty view.
     */
    private TextView mTvEmpty;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private KnowledgeAdapter mKnowledgeAdapter;
    /**
     * The next page to request, counted from 1. Refresh resets it and each successful reply
     * increments it, so after the first refresh a load-more asks for page 2.
     */
    private int page=1;

    @Override
    protected void initData() {
        mKnowledgeAdapter = new KnowledgeAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mKnowledgeAdapter);
        // The divider height is 1dp converted to pixels for this device.
        mRvList.addItemDecoration(new HotNewsDecoration(DensityUtils.dpToPx(mContext,1.0F)));
        mKnowledgeAdapter.setOnItemClickListener((adapter, view, position) -> {
            KnowledgeBean item = mKnowledgeAdapter.getItem(position);
            if(item!=null){
                Intent intent = new Intent(mContext,KnowledgeDetailActivity.class);
                // The detail screen receives the item id as a string extra under the key "id".
                intent.putExtra("id",""+item.getId());
                startActivity(intent);
            }
        });

        // mRefreshLayout is passed only to supply layout params; with attachToRoot false the
        // adapter decides where the view is shown.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        mKnowledgeAdapter.setEmptyView(emptyView);
        //设置刷新监听
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page=1;
            getNetData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getNetData();
        });
        // Starts the first load through the refresh listener above, so it requests page 1.
        mRefreshLayout.autoRefresh();
    }

    private void getNetData(){
        // Each request asks for 20 items of the current page.
        Observable<BaseHttpResult<List<KnowledgeBean>>> observable = mApi.getKnowledgeCollectionList(getUserId(),page,20);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<KnowledgeBean>>>(){
            @Override
            public void onNext(BaseHttpResult<List<KnowledgeBean>> listBaseHttpResult) {
                List<KnowledgeBean> data = listBaseHttpResult.getList();
                // No-more is set only when a page comes back empty. A short page, such as 7 items,
                // still allows one more load, which then returns empty.
                mRefreshLayout.setNoMoreData(data.isEmpty());
                if(page==1){
                    mKnowledgeAdapter.setList(data);
                    mRefreshLayout.finishRefresh();
                }else{
                    if(!data.isEmpty()) {
                        mKnowledgeAdapter.addData(data);
                    }else{
                        Toast.makeText(mContext,"暂无数据",Toast.LENGTH_SHORT).show();
                    }
                    mRefreshLayout.finishLoadMore();
                }
                page++;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The message is visible only when the list has no items. Both finish calls are
                // made, so whichever spinner is running stops.
                mTvEmpty.setText(e.getMessage());
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_my_knowledge;
    }
}
