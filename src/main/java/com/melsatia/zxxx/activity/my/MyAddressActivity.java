/*
 * Shows the user's saved shipping addresses in a paged, pull-to-refresh list and lets the user add
 * or edit an address. initData wires up the adapter, the edit and select callbacks and the refresh
 * listeners, then calls autoRefresh, which runs getNetData for page 1. Each successful response
 * advances page, so the next load-more asks for the following page. When the activity is started
 * with isSelect true, tapping a row returns that address to the caller and closes the screen. The
 * activity is registered with EventBus from initData until onDestroy, so an AddressRefresh event
 * reloads the list from page 1.
 */
package com.melsatia.zxxx.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.MyAddressAdapter;
import com.melsatia.zxxx.bean.AddressListBean;
import com.melsatia.zxxx.bean.AddressRefresh;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的 - 收货地址
 */
public class MyAddressActivity extends BaseActivity {

  @BindView(R.id.rv_list)
  RecyclerView mRvList;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mRefreshLayout;

  private TextView mTvEmpty;
  // 收货地址列表
  private MyAddressAdapter myAddressAdapter;
  /**
   * The next page to request. Pull-to-refresh resets it to 1, and each successful response
   * increments it.
   */
  private int page = 1;

  @Override
  public void initView() {
    setContentView(R.layout.activity_my_address);
  }

  @Override
  public void initData() {
    setTitle("收货地址");
    EventBus.getDefault().register(this);
    myAddressAdapter = new MyAddressAdapter();
    mRvList.setAdapter(myAddressAdapter);
    mRvList.setLayoutManager(new LinearLayoutManager(this));
    // Only the iv_edit child of a row reports child clicks; the tapped item is passed whole to the
    // edit screen as the "data" extra.
    myAddressAdapter.addChildClickViewIds(R.id.iv_edit);
    myAddressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      AddressListBean item = myAddressAdapter.getItem(position);
      if (item != null) {
        Intent intent = new Intent(mActivity, EditMyAddressActivity.class);
        intent.putExtra("data", item);
        startActivity(intent);
      }
    });
    // Read once here and captured by the lambda below, so rows act as a picker only when the
    // caller asked for one.
    boolean isSelect = getIntent().getBooleanExtra("isSelect", false);
    myAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
      if (isSelect) {
        AddressListBean item = myAddressAdapter.getItem(position);
        Intent intent = new Intent();
        // The id is sent as a string, and the title is the region followed by the detailed address
        // with no separator; for example, region "A" and detailed "B" give "AB".
        intent.putExtra("id", item.getId() + "");
        intent.putExtra("title", item.getRegion() + item.getDetailed());
        setResult(RESULT_OK, intent);
        finish();
      }
    });
    View viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
    // Kept as a field so that onError can put the error message into the empty layout.
    mTvEmpty = viewEmpty.findViewById(R.id.tv_empty);
    myAddressAdapter.setEmptyView(viewEmpty);
    mRefreshLayout.setOnRefreshListener(refreshLayout -> {
      page = 1;
      getNetData();
    });
    // Load-more leaves page unchanged because the previous successful load has already advanced
    // it.
    mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
      getNetData();
    });
    mRefreshLayout.autoRefresh();
  }

  private void getNetData() {
    // Requests 20 rows per page.
    Observable<BaseHttpResult<List<AddressListBean>>> observable = mApi.getAddressList(getUserId_2(), 20, page);
    mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<AddressListBean>>>() {
      @Override
      public void onNext(BaseHttpResult<List<AddressListBean>> bean) {
        List<AddressListBean> dataBeans = bean.getList();
        if (bean.getCode() == 1) {
          // An empty page marks the list as having no more data, which stops further load-more.
          mRefreshLayout.setNoMoreData(dataBeans.isEmpty());
          // Example: the first refresh asks for page 1, replaces the list, and page becomes 2; the
          // next load-more asks for page 2 and appends its rows.
          if (page == 1) {
            myAddressAdapter.setList(dataBeans);
            mRefreshLayout.finishRefresh();
          } else {
            if (!dataBeans.isEmpty()) {
              myAddressAdapter.addData(dataBeans);
            } else {
              Toast.makeText(mActivity, "暂无数据", Toast.LENGTH_SHORT).show();
            }
            mRefreshLayout.finishLoadMore();
          }
          // page advances even when the returned list was empty.
          page++;
        } else {
          // A code other than 1 only stops both the refresh and load-more animations; the list and
          // page stay as they were.
          mRefreshLayout.finishRefresh();
          mRefreshLayout.finishLoadMore();
        }
      }
      @Override
      public void onError(Throwable e) {
        super.onError(e);
        mTvEmpty.setText(e.getMessage());
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
      }
    });
  }

  @OnClick(R.id.iv_add)
  public void onClick() {
    showActivity(AddMyAddressActivity.class);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void addressRefreshEvent(AddressRefresh event) {
    // autoRefresh runs the refresh listener, so page resets to 1 and the list is replaced.
    mRefreshLayout.autoRefresh();
  }

}
