/*
 * Lists the user's contracts and lets each row either download its file or open a local copy.
 * getNetData fetches the whole list in one request, and it runs on pull-to-refresh and on the
 * autoRefresh at start. A row's state decides what a tap on its tv_button does: 2 starts a
 * download, 1 opens ContractPreviewActivity on the local PDF, and any other value does nothing.
 * The activity is registered with EventBus from initData until onDestroy, so a DownloadSuccess
 * event redraws the rows.
 */
package com.melsatia.zxxx.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.MyContractAdapter;
import com.melsatia.zxxx.bean.ContractListBean;
import com.melsatia.zxxx.bean.ContractUrl;
import com.melsatia.zxxx.bean.DownloadSuccess;
import com.melsatia.zxxx.service.DownloadNoticeService;
import com.melsatia.zxxx.utils.HotNewsDecoration;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;
import com.oblato.utillibrary.DensityUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的 - 我的合同
 */
public class MyContractActivity extends BaseActivity {

  @BindView(R.id.rv_list)
  RecyclerView mRvList;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mRefreshLayout;

  /**
   * Kept as a field so that getNetData can show it; it starts out GONE.
   */
  private View viewEmpty;
  private TextView mTvEmpty;

  private MyContractAdapter mMyContractAdapter;

  @Override
  public void initView() {
    setContentView(R.layout.activity_my_contract);
  }

  @Override
  public void initData() {
    setTitle("我的合同");
    EventBus.getDefault().register(this);
    mMyContractAdapter = new MyContractAdapter();
    mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
    mRvList.setAdapter(mMyContractAdapter);
    // Passes 1 dp to the decoration, converted to pixels for the current screen density.
    mRvList.addItemDecoration(new HotNewsDecoration(DensityUtils.dpToPx(mActivity, 1.0F)));
    viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRvList, false);
    mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
    mMyContractAdapter.setEmptyView(viewEmpty);
    // Hidden at first, so the empty layout does not appear before the first response arrives.
    viewEmpty.setVisibility(View.GONE);
    mMyContractAdapter.addChildClickViewIds(R.id.tv_button);
    mMyContractAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      ContractListBean.DataBean item = mMyContractAdapter.getItem(position);
      // State 2: set the row to 3 and redraw it at once, then fetch the file URL and start
      // DownloadNoticeService with the agreement name. If the response code is not 1 or the
      // request fails, the row goes back to 2.
      if(item.getState() == 2) { // 获取合同地址并下载
        // Moving the row to state 3 before the request means a second tap during the request
        // matches neither branch, so it cannot start a second download.
        item.setState(3);
        mMyContractAdapter.notifyItemChanged(position);
        Observable<BaseHttpResult<ContractUrl>> observable = mApi.getContractUrl(item.getFlowid());
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<ContractUrl>>() {
          @Override
          public void onNext(BaseHttpResult<ContractUrl> bean) {
            if(bean.getCode() == 1){
              // Here getList() holds a single ContractUrl whose file URL is passed to the download
              // service.
              DownloadNoticeService.startService(mActivity, bean.getList().getFileUrl(), item.getAgreementname());
            } else {
              item.setState(2);
              // notifyDataSetChanged rebinds every row, unlike the single-row notifyItemChanged
              // used above.
              mMyContractAdapter.notifyDataSetChanged();
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            item.setState(2);
            mMyContractAdapter.notifyDataSetChanged();
          }
        });
      } else if(item.getState() == 1) { // 预览本地合同文件
        File dir = getExternalFilesDir("");
        // The path is the app's external files directory, the agreement name and ".pdf"; for
        // example, the name "A" gives "<dir>/A.pdf".
        String filePath = dir + "/" + item.getAgreementname() + ".pdf";
        Intent intent = new Intent(mActivity, ContractPreviewActivity.class);
        intent.putExtra("path", filePath);
        startActivity(intent);
      }
    });
    mRefreshLayout.setOnRefreshListener(refreshLayout -> {
      getNetData();
    });
    mRefreshLayout.autoRefresh();
    // The list comes back whole in one response, so only refresh is used and load-more is turned
    // off.
    mRefreshLayout.setEnableLoadMore(false);
  }

  private void getNetData() {
    // The request takes only the user id and has no paging parameter.
    Observable<BaseHttpResult<ContractListBean>> observable = mApi.getContractList(getUserId_2());
    mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<ContractListBean>>() {
      @Override
      public void onNext(BaseHttpResult<ContractListBean> bean) {
        if (bean.getCode() == 1) {
          List<ContractListBean.DataBean> data = bean.getList().getData();
          // Every path through this observer ends the refresh animation.
          mRefreshLayout.finishRefresh();
          // An empty result clears the previous adapter contents and shows the empty
          // view.
          if (!data.isEmpty()) {
            mMyContractAdapter.setList(data);
          } else {
            mMyContractAdapter.setList(data);
            viewEmpty.setVisibility(View.VISIBLE);
          }
        } else {
          // A code other than 1 leaves any earlier rows in place and only makes the empty layout
          // visible.
          viewEmpty.setVisibility(View.VISIBLE);
          mRefreshLayout.finishRefresh();
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        viewEmpty.setVisibility(View.VISIBLE);
        mRefreshLayout.finishRefresh();
      }
    });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void downloadSuccess(DownloadSuccess event) {
    // Rebinds every row without reloading the list from the server.
    mMyContractAdapter.notifyDataSetChanged();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

}
