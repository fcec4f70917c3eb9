/*
 * Shows mock-exam categories in one unpaged list and opens MoNiExamActivity for the tapped
 * category. initData prepares the adapter, the click handler, the empty view and the refresh
 * callback. initLazyData starts autoRefresh, whose listener calls getNetData to replace the whole
 * list.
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
import com.melsatia.zxxx.activity.home.MoNiExamActivity;
import com.melsatia.zxxx.adapter.MoNiExamAdapter;
import com.melsatia.zxxx.bean.SimulatorBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import java.util.List;

public class MoNiExamFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private MoNiExamAdapter moNiExamAdapter;
    private TextView mTvEmpty;

    @Override
    protected void initData() {
        moNiExamAdapter = new MoNiExamAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(moNiExamAdapter);
        moNiExamAdapter.setOnItemClickListener((adapter, view, position) -> {
            SimulatorBean chapterBean = moNiExamAdapter.getItem(position);
            // A category with a class count of 0 only shows a toast; otherwise the activity
            // receives c_type "3" plus the category's id and name.
            if (chapterBean.getClass_count() == 0)
                Toast.makeText(mContext, "暂无习题", Toast.LENGTH_SHORT).show();
            else {
                Intent intent;
                intent = new Intent(mContext, MoNiExamActivity.class);
                intent.putExtra("c_type", "3");
                // Concatenating with "" makes both extras strings whatever getId and getName
                // return, so an id of 12 travels as "12".
                intent.putExtra("category", "" + chapterBean.getId());
                intent.putExtra("title", "" + chapterBean.getName());
                startActivity(intent);
            }
        });

        View emptyView = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = emptyView.findViewById(R.id.tv_empty);
        moNiExamAdapter.setEmptyView(emptyView);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getNetData());
        mRefreshLayout.setEnableLoadMore(false);
    }


    private void getNetData() {
        // Loads the mock-exam categories (type 3) as LiNianZhenTiActivity loads its menu, then ends
        // the indicators started by autoRefresh.
        mHttpUtil.getNetData(mProvider, mApi.getAnswerSimulator(getProjectId(), "3"), new LoadDialogObserver<BaseHttpResult<List<SimulatorBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<SimulatorBean>> result) {
                // setList replaces any rows from an earlier refresh instead of appending to them.
                moNiExamAdapter.setList(result.getList());
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initLazyData() {
        super.initLazyData();
        // The fetch starts here, so nothing is requested until the lazy-load hook runs.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_mo_ni_exam;
    }
}
