/*
 * Lets the user pick one subject from a server list and either hands it back to registration or
 * switches the user's current project on the server. initData sets up the list, a blank footer and
 * the refresh listener; getNetData preselects the row whose id matches the stored project id. The
 * confirm button acts on the adapter's selected position: in register mode it stores the name and
 * posts the id over RxBus, otherwise it calls the change-project API and, on success, saves id and
 * name and broadcasts the change.
 */
package com.melsatia.zxxx.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.activity.main.MainActivity;
import com.melsatia.zxxx.adapter.SelectSubjectAdapter;
import com.melsatia.zxxx.bean.LoginSuccess;
import com.melsatia.zxxx.bean.SelectProjectBean;
import com.melsatia.zxxx.bean.SelectSubjectApiBean;
import com.melsatia.zxxx.bean.SelectSubjectBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.melsatia.zxxx.utils.StatusBarUtil;
import com.oblato.utillibrary.RxBus;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectSubjectActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private SelectSubjectAdapter mSelectSubjectAdapter;
    /**
     * True when opened from registration; the choice is then passed back without calling the
     * server.
     */
    private boolean is_register_select;

    @Override
    public void initView() {
        setContentView(R.layout.activity_select_subject);
    }

    @Override
    public void initData() {
        StatusBarUtil.setDarkMode(this);
        is_register_select = getIntent().getBooleanExtra("is_register_select", false);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mSelectSubjectAdapter = new SelectSubjectAdapter();
        mRvList.setAdapter(mSelectSubjectAdapter);

        mSelectSubjectAdapter.setOnItemClickListener((adapter, view, position) -> {
            mSelectSubjectAdapter.selectItem(position);
        });

        View view = new View(mActivity);
        // A footer of width -1 (MATCH_PARENT) and height dimen_65 adds blank space after the last
        // row.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, getResources().getDimensionPixelOffset(R.dimen.dimen_65)));
        mSelectSubjectAdapter.addFooterView(view);

        mRefreshLayout.autoRefresh();
        // Only pull-to-refresh is used; the subject list is fetched whole.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getNetData());
    }

    private void getNetData() {
        Observable<SelectSubjectBean> observable = mApi.getSubjectList();
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<SelectSubjectBean>() {
            @Override
            public void onNext(SelectSubjectBean selectSubjectBean) {
                List<SelectSubjectBean.ListBean> list = selectSubjectBean.getList();
                for (int i = 0; i < list.size(); i++) {
                    // If several rows match, the last match wins; if none match, the adapter keeps
                    // whatever selection it already had.
                    if (getProjectId().equals(list.get(i).getId())) {
                        mSelectSubjectAdapter.setSelectPosition(i);
                    }
                }
                mSelectSubjectAdapter.setList(list);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    @OnClick({R.id.tv_button, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_button:
                // Nothing to confirm until the list has loaded.
                if (mSelectSubjectAdapter.getData().isEmpty()) return;
                SelectSubjectBean.ListBean item = mSelectSubjectAdapter.getItem(mSelectSubjectAdapter.getSelectPosition());
                if (is_register_select) {
                    MMKV.defaultMMKV().encode("projectName", item.getName());
                    // The register path sends the id to the subscriber tagged "LoginActivity" and
                    // stores only the name locally; projectid is not written here.
                    RxBus.get().post("LoginActivity", item.getId());
                    finish();
                } else if (item != null) {
                    Observable<SelectSubjectApiBean> observable = mApi.getChangeProject(getUserId_2(), item.getId());
                    mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<SelectSubjectApiBean>() {
                        @Override
                        public void onNext(SelectSubjectApiBean selectSubjectApiBean) {
                            MMKV mmkv = MMKV.defaultMMKV();
                            // Appending "" stores the id as a string.
                            mmkv.encode("projectid", item.getId() + "");
                            mmkv.encode("projectName", item.getName());
                            EventBus.getDefault().post(new SelectProjectBean());
                            Toast.makeText(mActivity, "切换成功", Toast.LENGTH_SHORT).show();
                            // When the screen was opened with the "login" flag, a successful
                            // switch also completes login: the flag is saved, the main screen
                            // opens and LoginSuccess is posted.
                            if (getIntent().getBooleanExtra("login", false)) {
                                mmkv.encode("isLogin", true);
                                startActivity(new Intent(mActivity, MainActivity.class));
                                EventBus.getDefault().post(new LoginSuccess());
                            }
                            finish();
                        }
                    });
                }
        }
    }
}
