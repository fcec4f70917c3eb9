/*
 * Searches live courses by keyword and lists them in a refreshable list whose items open either a
 * live room or a playback room. The text watcher switches the right-hand button between 取消 and 搜索,
 * and both the Enter key handler and the button handler read that label to decide what to do. Each
 * submitted search stores the keyword in `search`, clears the input, resets `page` to 1 and calls
 * `getNetData`. The refresh and load-more listeners reuse the same `search` and `page` fields.
 * `onNext` advances `page` after every successful response, and tapping an item requires a login
 * first.
 */
package com.melsatia.zxxx.activity.forum;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.StudyLiveAdapter2;
import com.melsatia.zxxx.bean.DrawContentBean;
import com.melsatia.zxxx.live.StartLiveRoom;
import com.melsatia.zxxx.live.StartPlayBackRoom;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.melsatia.zxxx.utils.StatusBarUtil;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * 说明-论坛搜索页面
 */
public class ForumSearchActivity extends BaseActivity {
    // 分页
    private int page = 1;
    /**
     * Keyword of the last submitted search; refresh and load-more send it again because the input
     * box is cleared on every submit.
     */
    private String search = "";
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rl_hot_search)
    RecyclerView mRlHotSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    // 适配器
    private StudyLiveAdapter2 mStudyLiveAdapter;
    /**
     * Text view inside the empty layout; `onError` writes the failure message into it.
     */
    private TextView mTvEmpty;

    @Override
    public void initView() {
        setContentView(R.layout.activity_search);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void initData() {
        // The list starts with load-more disabled; the first successful page-1 response turns it
        // on.
        mStudyLiveAdapter = new StudyLiveAdapter2();
        mRlHotSearch.setLayoutManager(new LinearLayoutManager(this));
        mRlHotSearch.setAdapter(mStudyLiveAdapter);
        // 禁止上拉加载
        mRefreshLayout.setEnableLoadMore(false);
        // 点击了Item
        mStudyLiveAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            // 点击了直播列表 判断是否需要登录
            if (!isLogin()) {
                // 跳转去登录页-提示一下
                skipLogin("请登录后查看！");
                return;
            }
            // The null check guards against a position that no longer maps to an item in the
            // adapter.
            DrawContentBean item = mStudyLiveAdapter.getItem(position);
            if (item != null) {
                // is_lived为1进回看，否则进直播
                if (item.is_lived == 1) {
                    // `skipCourse` treats 1 as the live room and any other value as playback, so
                    // `is_lived == 1` is passed as 2 here.
                    skipCourse(2, item.id, item.appliveid);
                } else {
                    skipCourse(1, item.id, item.appliveid);
                }
            }
        });
        // 加载空数据布局
        View view = getLayoutInflater().inflate(R.layout.layout_list_empty,
                mRefreshLayout, false);
        // The view reference is kept so that errors can later be shown in the empty layout.
        mTvEmpty = view.findViewById(R.id.tv_empty);
        mStudyLiveAdapter.setEmptyView(view);
        // 刷新事件
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes `onNext` take the replace branch instead of appending to the
            // list.
            page = 1;
            // 加载网络
            getNetData(search);
        });
        // 上拉加载事件
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // 加载网络
            getNetData(search);
        });
        //editText根据有无输入内容 设置右边按钮的字 取消/搜索
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The label is 取消 for empty or whitespace-only input (for example "  " trims to
                // "") and 搜索 otherwise; both handlers below branch on this label.
                if (s.equals("输入关键词/知识点") || TextUtils.isEmpty(s) || "".equals(s.toString().trim())) {
                    tv_search.setText("取消");
                } else {
                    tv_search.setText("搜索");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //输入框的软键盘的回车按钮点击
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up half of Enter is handled, so one press starts one search rather
                // than two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // While the label reads 取消 the input is blank, so Enter does nothing.
                    if (!tv_search.getText().equals("取消")) {
                        search = et_search.getText().toString();
                        if (TextUtils.isEmpty(search)) {
                            Toast.makeText(mActivity, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        // Clearing the input fires `onTextChanged`, which sets the label back to
                        // 取消.
                        et_search.setText("");
                        // 新的搜索从第一页开始
                        page = 1;
                        getNetData(search);
                    }
                }
                // Returning false leaves the key event unconsumed, so the default handling of the
                // key still runs.
                return false;
            }
        });
        //输入框右侧点击事件
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no text entered, the button closes the page instead of searching.
                if (tv_search.getText().equals("取消")) {
                    finish();
                    return;
                }
                search = et_search.getText().toString();
                // The input is cleared before the emptiness check; `search` already holds the
                // submitted text.
                et_search.setText("");
                if (TextUtils.isEmpty(search)) {
                    Toast.makeText(mActivity, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 新的搜索从第一页开始
                page = 1;
                getNetData(search);
            }
        });
    }

    /**
     * 说明-加载网络
     */
    private void getNetData(String search) {
        // The parameter shadows the field of the same name, but every caller passes the field, so
        // both always hold the same keyword.
        Observable getSearchLiveCourse = mApi.getSearchLiveCourse(getUserId_2(), getProjectId(),
                search, page);
        mHttpUtil.getNetData(mProvider, getSearchLiveCourse, new LoadDialogObserver<BaseHttpResult<List<DrawContentBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<DrawContentBean>> listBaseHttpResult) {
                // On code 1, page 1 replaces the list and enables load-more, while later pages
                // append and disable load-more once a page comes back empty. `page` grows only on
                // success: after the first search it becomes 2, and the next load-more asks for
                // page 2.
                if (listBaseHttpResult.getCode() == 1) {
                    if (page == 1) {
                        mRefreshLayout.finishRefresh();
                        mStudyLiveAdapter.setList(listBaseHttpResult.getList());
                        mRefreshLayout.setEnableLoadMore(true);
                    } else {
                        if (listBaseHttpResult.getList().size() <= 0) {
                            mRefreshLayout.setEnableLoadMore(false);
                            Toast.makeText(getApplicationContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        mStudyLiveAdapter.addData(listBaseHttpResult.getList());
                        mRefreshLayout.finishLoadMore();
                    }
                    page++;
                } else {
                    // On any other code only the animations stop; the list and `page` stay as they
                    // were, so the next load-more asks for the same page again.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The message appears in the empty layout, which shows only when the adapter has
                // no rows.
                mTvEmpty.setText(e.getMessage());
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 说明-跳转到对应的课程
     *
     * @param i        根据课程类型判断 直播还是回看
     * @param courseId 课程Id
     */
    private void skipCourse(int i, String courseId, String liveid) {
        // Case 1 opens the live room; any other value opens playback with two empty string
        // arguments.
        if (i == 1) {
            StartLiveRoom.startLiveRoom(this, courseId, 2, getUserId_2(), liveid, mApi, mHttpUtil, mProvider);
        } else {
            StartPlayBackRoom.startPlayBackRoom(
                    this, courseId, "", "",
                    2, getUserId_2(),
                    liveid, mApi, mHttpUtil, mProvider);
        }
    }
    
}
