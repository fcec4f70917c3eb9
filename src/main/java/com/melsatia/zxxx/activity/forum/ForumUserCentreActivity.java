package com.melsatia.zxxx.activity.forum;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.SingerCenterDataAdapter;
import com.melsatia.zxxx.bean.UserDetaislBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * 说明-个人中心学情界面
 */
public class ForumUserCentreActivity extends BaseActivity {
    @BindView(R.id.total_time)
    TextView total_time;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SingerCenterDataAdapter singerCenterDataAdapter;
    /**
     * Starts hidden and is shown only when the learn list comes back empty.
     */
    private View emptyView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_forum_user_centre);
    }

    @Override
    public void initData() {
        setTitle("学情中心");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        singerCenterDataAdapter = new SingerCenterDataAdapter();
        recyclerView.setAdapter(singerCenterDataAdapter);
        emptyView = getLayoutInflater().inflate(R.layout.layout_list_empty, recyclerView, false);
        emptyView.setVisibility(View.GONE);
        singerCenterDataAdapter.setEmptyView(emptyView);
        // Loaded once when the page opens; there is no refresh path.
        getNetData();
    }

    private void getNetData() {
        Observable<BaseHttpResult<UserDetaislBean>> resultObservable = mApi.forumUser(getUserId_2(), getProjectId(), 1);
        mHttpUtil.getNetData(mProvider, resultObservable, new LoadDialogObserver<BaseHttpResult<UserDetaislBean>>() {
            @Override
            public void onNext(BaseHttpResult<UserDetaislBean> listBaseHttpResult) {
                // On code 1, the list and the total time both come from the same payload. Any
                // other code only shows a toast and leaves the list as it was.
                if (listBaseHttpResult.getCode() == 1) {
                    List<UserDetaislBean.Learn> learn = listBaseHttpResult.getList().learn;
                    if (learn.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    singerCenterDataAdapter.setList(learn);
                    total_time.setText(listBaseHttpResult.getList().userinfo.totaltime);
                } else {
                    Toast.makeText(ForumUserCentreActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Bound to iv_back by the generated binding, which forwards clicks here.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
