/*
 * Shows a user-centre page: study data comes from the `forumUser` request, which sends the current
 * user id, not the id from the intent. `total_time` shows the user's total time and the list shows
 * the learning records. Below that, a tabbed pager holds three fragments for posts, likes and
 * collections, and each receives the intent's `id` as the argument "fid". The follow and fans
 * buttons both open `ForumUserFollowActivity` with the same id; the fans button also adds a `page`
 * extra of 1.
 */
package com.melsatia.zxxx.activity.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.FragmentListAdapter;
import com.melsatia.zxxx.adapter.SingerCenterDataAdapter;
import com.melsatia.zxxx.bean.UserDetaislBean;
import com.melsatia.zxxx.fragment.BaseFragment;
import com.melsatia.zxxx.fragment.ForumUserCollectFragment;
import com.melsatia.zxxx.fragment.ForumUserLikeFragment;
import com.melsatia.zxxx.fragment.ForumUserPostFragment;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.Arrays;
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
     * Starts hidden and becomes visible only when a successful response has no learning records.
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
        // Can run before `fid` is read, because the request does not use it.
        getNetData();

        String fid = getIntent().getStringExtra("id");
        Bundle args = new Bundle();
        // All three fragments share this one `Bundle` object as their arguments.
        args.putString("fid", fid);
        List<BaseFragment> fragments = Arrays.asList(new ForumUserPostFragment(), new ForumUserLikeFragment(), new ForumUserCollectFragment());
        for (BaseFragment fragment : fragments) {
            fragment.setArguments(args);
        }
        ViewPager viewPager = findViewById(R.id.view_pager);
        // Tab titles are given in the same order as the fragment list.
        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments, Arrays.asList("帖子", "点赞", "收藏")));
        ((SlidingTabLayout) findViewById(R.id.sliding_tab)).setViewPager(viewPager);
        findViewById(R.id.tv_follow).setOnClickListener(v -> startActivity(new Intent(this, ForumUserFollowActivity.class).putExtra("forumUid", fid)));
        // This differs from the follow button only by the `page` extra of 1; the follow button
        // leaves that extra out.
        findViewById(R.id.tv_fans).setOnClickListener(v -> startActivity(new Intent(this, ForumUserFollowActivity.class).putExtra("forumUid", fid).putExtra("page", 1)));
    }

    private void getNetData() {
        // The request sends the logged-in user's id and the project id, with 1 as the last
        // argument.
        Observable<BaseHttpResult<UserDetaislBean>> resultObservable = mApi.forumUser(getUserId_2(), getProjectId(), 1);
        mHttpUtil.getNetData(mProvider, resultObservable, new LoadDialogObserver<BaseHttpResult<UserDetaislBean>>() {
            @Override
            public void onNext(BaseHttpResult<UserDetaislBean> listBaseHttpResult) {
                if (listBaseHttpResult.getCode() == 1) {
                    List<UserDetaislBean.Learn> learn = listBaseHttpResult.getList().learn;
                    // Shows the empty layout for an empty list; the list is still set so that old
                    // rows are cleared.
                    if (learn.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    singerCenterDataAdapter.setList(learn);
                    total_time.setText(listBaseHttpResult.getList().userinfo.totaltime);
                } else {
                    // On a non-success code only a toast appears, and the empty layout stays
                    // hidden.
                    Toast.makeText(ForumUserCentreActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only the back button reaches this method, wired up through the generated binding.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
