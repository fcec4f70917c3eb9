/*
 * Lists live courses for one selected project, with pull-to-refresh and paged load-more. On start
 * it fetches the project list, selects the first project and loads page 1 of its courses. A popup
 * chooser on the project row switches to another project and reloads from page 1. Both request
 * methods share the fields project_sid, project_cid and page: the refresh listener and a project
 * pick reset page to 1, and every successful course response advances it. Tapping an item opens a
 * live room, a playback room or a web player, depending on the item's type and is_lived values.
 */
package com.melsatia.zxxx.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.home.CoursePlayerActivity;
import com.melsatia.zxxx.adapter.PupSpinnerAdapter;
import com.melsatia.zxxx.adapter.StudyLiveAdapter2;
import com.melsatia.zxxx.bean.DrawContentBean;
import com.melsatia.zxxx.bean.LiveProjectBean;
import com.melsatia.zxxx.live.StartLiveRoom;
import com.melsatia.zxxx.live.StartPlayBackRoom;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.melsatia.zxxx.view.SpinnerPopupWindow;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class StudyLiveFragment extends BaseFragment {
    @BindView(R.id.rv_live_history)
    RecyclerView mRvLiveHistory;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private StudyLiveAdapter2 mStudyLiveAdapter;
    /**
     * The text view inside the empty view. On a request error it shows the error message, so an
     * empty list displays why it failed.
     */
    private TextView mTvEmpty;
    @BindView(R.id.project_rl)
    RelativeLayout project_rl;
    @BindView(R.id.project_name)
    TextView project_name;
    @BindView(R.id.project_img)
    ImageView project_img;
    @BindView(R.id.line)
    View line;
    /**
     * Ids of the selected project. While project_sid is empty, refresh and load-more fetch the
     * project list instead of courses.
     */
    String project_sid;
    String project_cid;
    /**
     * Backs the popup chooser. Each successful project fetch replaces its contents in full.
     */
    List<LiveProjectBean> project_name_list = new ArrayList<>();
    int page = 1;// 页码

    @Override
    protected void initData() {
        mStudyLiveAdapter = new StudyLiveAdapter2();
        mRvLiveHistory.setLayoutManager(new LinearLayoutManager(mContext));
        mRvLiveHistory.setAdapter(mStudyLiveAdapter);
        // Load-more stays off until the first page of courses arrives and turns it on.
        mRefreshLayout.setEnableLoadMore(false);
        mStudyLiveAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Login is checked on every tap, because the list itself loads without a login check.
            if (!isLogin()) {
                skipLogin("请登录后查看！");
                return;
            }
            DrawContentBean data = mStudyLiveAdapter.getItem(position);
            if (data != null) {
                // Type 1 items go to a room. Any other type opens the player on the fixed base URL
                // with the item's url appended.
                if (data.type==1){
                    // is_lived 1 maps to skipCourse type 2 (playback). Any other value maps to
                    // type 1 (live room).
                    if (data.is_lived ==1 ) {
                        skipCourse(2, data.id, data.appliveid);
                    } else {
                        skipCourse(1, data.id, data.appliveid);
                    }
                }else {
                    CoursePlayerActivity.startActivity(getContext(), "https://www.course.example"+data.url);
                }

            }
        });
        // The empty view is inflated against mRefreshLayout for its layout params but not
        // attached; the adapter shows it when the list has no items.
        View view = getLayoutInflater().inflate(R.layout.layout_list_empty, mRefreshLayout, false);
        mTvEmpty = view.findViewById(R.id.tv_empty);
        mStudyLiveAdapter.setEmptyView(view);
        // When no project is chosen yet, a refresh fetches the projects again. That fetch picks
        // the first project and loads its page 1.
        mRefreshLayout.setOnRefreshListener( refreshLayout -> {
            page=1;
            if (TextUtils.isEmpty(project_sid)){
                getNetDataProject();
            }else {
                getNetData(project_sid,project_cid);
            }
        });
        // Load-more leaves page unchanged, because the last successful response already moved it
        // to the next page.
        mRefreshLayout.setOnLoadMoreListener( refreshLayout -> {
            if (TextUtils.isEmpty(project_sid)){
                getNetDataProject();
            }else {
                getNetData(project_sid,project_cid);
            }
        });

        project_rl.setOnClickListener(view1 -> {
            // The selected arrow marks the popup as open. It is cleared on a pick and on dismiss.
            project_img.setSelected(true);
            final SpinnerPopupWindow spinnerPopWindow = new SpinnerPopupWindow(getContext());
            spinnerPopWindow.setAdapter(new PupSpinnerAdapter(getContext(), project_name_list));
            spinnerPopWindow.setItemListener(new SpinnerPopupWindow.IOnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    Toast.makeText(getContext(),project_name_list.get(pos).id,1);
                    project_sid = project_name_list.get(pos).id;
                    project_cid = project_name_list.get(pos).cid;
                    project_name.setText(project_name_list.get(pos).title);
                    // The page is reset so the new project's first response replaces the old list
                    // instead of being appended to it.
                    page=1;
                    getNetData(project_sid,project_cid);
                    project_img.setSelected(false);
                }
            });
            spinnerPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    project_img.setSelected(false);
                }
            });
            spinnerPopWindow.showPopupWindow(view1);
        });
        getNetDataProject();
    }

    /**
     * Loads the project list. On code 1 it selects the first project and chains into getNetData;
     * in every other case it stops the refresh and load-more indicators.
     */
    private void getNetDataProject() {
        Observable<BaseHttpResult<List<LiveProjectBean>>> observable = mApi.getLiveCourseProject(getUserId(),getProjectId(), 1);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<LiveProjectBean>>>() {
            @Override
            public void onNext(@NonNull BaseHttpResult<List<LiveProjectBean>> baseHttpResult) {
                if (baseHttpResult.getCode() == 1) {
                    project_name_list.clear();
                    project_name_list.addAll(baseHttpResult.getList());
                    // If the list is empty, project_sid stays as it was, so with no earlier pick
                    // the next refresh asks for projects again.
                    if (project_name_list.size()>0){
                        project_sid = project_name_list.get(0).id;
                        project_cid = project_name_list.get(0).cid;
                        project_name.setText(project_name_list.get(0).title);
                        getNetData(project_name_list.get(0).id,project_name_list.get(0).cid);
                    } else {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                }else {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                mTvEmpty.setText(e.getMessage());
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
    /**
     * Requests the current page for the given project. The parameters shadow the fields of the
     * same name.
     */
    final void getNetData(String project_sid,String project_cid) {
        Observable<BaseHttpResult<List<DrawContentBean>>> observable = mApi.getLiveCourse(getUserId() ,getProjectId(),project_sid,page,project_cid);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<DrawContentBean>>>() {
            @Override
            public void onNext(@NonNull BaseHttpResult<List<DrawContentBean>> baseHttpResult) {
                if (baseHttpResult.getCode() == 1) {

                    // Page 1 replaces the whole list and enables load-more; any later page is
                    // appended.
                    if (page == 1) {
                        mRefreshLayout.finishRefresh();
                        mStudyLiveAdapter.setList(baseHttpResult.getList());
                        mRefreshLayout.setEnableLoadMore(true);
                    } else {
                        // An empty later page turns load-more off and shows a "no data" toast. The
                        // empty list is still passed to addData.
                        if (baseHttpResult.getList().size() <= 0) {
                            mRefreshLayout.setEnableLoadMore(false);
                            Toast.makeText(getContext(), "暂无数据", Toast.LENGTH_SHORT).show();

                        }
                        mStudyLiveAdapter.addData(baseHttpResult.getList());
                        mRefreshLayout.finishLoadMore();
                    }
                    // This runs after every code-1 response, even an empty one. For example, the
                    // first load requests page 1 and leaves page at 2; a load-more then requests
                    // page 2 and leaves 3.
                    page++;

                } else {
                    // On any other code the page is not advanced, so the next attempt asks for the
                    // same page again.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                mTvEmpty.setText(e.getMessage());

                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Type 1 starts the live room; any other type starts the playback room with two empty strings.
     * Both receive the item id as courseId and its appliveid as id.
     */
    private void skipCourse(int type, String courseId,String id) {
        if (type == 1) {
            StartLiveRoom.startLiveRoom(mContext, courseId,2, getUserId(),id,mApi,mHttpUtil,mProvider);
        } else {
            StartPlayBackRoom.startPlayBackRoom(mContext, courseId, "", "",2, getUserId(),id,mApi,mHttpUtil,mProvider);
        }
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_live;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
