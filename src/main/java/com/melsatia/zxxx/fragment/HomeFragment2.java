/*
 * Builds the home tab: on view creation it wires a fixed set of entry views to onClick, fills a
 * RecyclerView from getHomeList and, for a logged-in user, fetches the pop-up ad and the contract
 * state. getHomeList flattens the server's groups into MultiItemEntity rows, each non-empty group
 * led by a HomeListTitle, and runs again on pull-to-refresh, on a SelectProjectBean event and on a
 * LoginSuccess event. Taps split three ways: entry views go to onClick, adapter callbacks to
 * itemClick, liveItemClick and bannerClick, and whole-row taps to rowClick. Every entry except
 * tv_project, tv_hot_news, tv_knowledge and tv_free sends a logged-out user to login first.
 */
package com.melsatia.zxxx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.forum.ForumSearchActivity;
import com.melsatia.zxxx.activity.home.CourseBuyListActivity;
import com.melsatia.zxxx.activity.home.CourseBuyListDetailActivity;
import com.melsatia.zxxx.activity.home.EveryDayActivity;
import com.melsatia.zxxx.activity.home.FreeActivity;
import com.melsatia.zxxx.activity.home.HistoryTiActivity;
import com.melsatia.zxxx.activity.home.HomeAdDetailsActivity;
import com.melsatia.zxxx.activity.home.HomeTiHaiActivity;
import com.melsatia.zxxx.activity.home.HotNewsActivity;
import com.melsatia.zxxx.activity.home.KnowledgeActivity;
import com.melsatia.zxxx.activity.home.LiNianZhenTiActivity;
import com.melsatia.zxxx.activity.home.MessageActivity;
import com.melsatia.zxxx.activity.home.RePlayLiveActivity;
import com.melsatia.zxxx.activity.home.SelectSubjectActivity;
import com.melsatia.zxxx.activity.home.TodayLiveActivity;
import com.melsatia.zxxx.activity.my.VideoActivity;
import com.melsatia.zxxx.activity.order.OneRmbCoursePayActivity;
import com.melsatia.zxxx.adapter.CourseBuyListVideoAdapter;
import com.melsatia.zxxx.adapter.HomeAdapter;
import com.melsatia.zxxx.bean.BannerBean;
import com.melsatia.zxxx.bean.ContractStateBean;
import com.melsatia.zxxx.bean.CourseBean;
import com.melsatia.zxxx.bean.FreeCourseShareBean;
import com.melsatia.zxxx.bean.HomeAdBean;
import com.melsatia.zxxx.bean.HomeListBanner;
import com.melsatia.zxxx.bean.HomeListBean;
import com.melsatia.zxxx.bean.HomeListBottom;
import com.melsatia.zxxx.bean.HomeListFreeVideo;
import com.melsatia.zxxx.bean.HomeListLiveCourse;
import com.melsatia.zxxx.bean.HomeListMyCourse;
import com.melsatia.zxxx.bean.HomeListOneRmb;
import com.melsatia.zxxx.bean.HomeListTitle;
import com.melsatia.zxxx.bean.LoginSuccess;
import com.melsatia.zxxx.bean.SelectProjectBean;
import com.melsatia.zxxx.dialog.ContractDialog;
import com.melsatia.zxxx.dialog.FeedBackDialog;
import com.melsatia.zxxx.live.StartLiveRoom;
import com.melsatia.zxxx.live.StartPlayBackRoom;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.melsatia.zxxx.utils.StatusBarUtil;
import com.oblato.network.entity.BaseHttpResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the home feed (getHomeList as HomeAdapter rows), the entries to the home screens, the
 * pop-up ad and the contract prompt.
 */
public class HomeFragment2 extends BaseFragment implements View.OnClickListener, HomeAdapter.HomeAdapterItemClickInterface {

    private SmartRefreshLayout mRefreshLayout;
    /**
     * Holds the feed rows; itemClick and the row listener read rows back from it by position.
     */
    private HomeAdapter mHomeAdapter;
    /**
     * Shows the current subject name and is also the view StatusBarUtil uses for the title bar.
     */
    private TextView mTvProject;

    @Override
    public int setContentView() {
        return R.layout.fragment_home2;
    }

    @Override
    protected void initData() {
        // The isRegistered check keeps a repeat call from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvProject = view.findViewById(R.id.tv_project);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        StatusBarUtil.setTitleBar(getActivity(), mTvProject);
        // Every id here must exist in fragment_home2, or findViewById returns null and
        // setOnClickListener throws; all of them share the one onClick, which branches by id.
        int[] entries = {R.id.tv_project, R.id.iv_message, R.id.tv_search, R.id.tv_every_day, R.id.tv_ti_hai,
                R.id.tv_history, R.id.tv_li_nian, R.id.tv_knowledge, R.id.tv_hot_news, R.id.tv_free, R.id.tv_today_live, R.id.tv_replay};
        for (int id : entries) {
            view.findViewById(id).setOnClickListener(this);
        }
        mHomeAdapter = new HomeAdapter();
        mHomeAdapter.setHomeAdapterItemClickInterface(this);
        // Whole-row taps go to rowClick, while the callbacks set through
        // setHomeAdapterItemClickInterface reach itemClick, liveItemClick and bannerClick.
        mHomeAdapter.setOnItemClickListener((adapter, v, position) -> rowClick(mHomeAdapter.getItem(position)));
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mHomeAdapter);
        // Only pull-to-refresh is used; the whole feed comes in one request with no paging.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getHomeList());
        // The ad and contract requests start right after the feed request, and each returns at
        // once for a logged-out user.
        getHomeList();
        getHomeAd();
        getContractState();
    }

    private void getHomeList() {
        // The title is read from MMKV on every load, so a subject picked elsewhere shows on the
        // next load; with none stored it reads 选择科目.
        mTvProject.setText(MMKV.defaultMMKV().getString("projectName", "选择科目"));
        // The request carries the current user id and project id, so a reload after a
        // SelectProjectBean or LoginSuccess event fetches the feed for the new choice.
        mHttpUtil.getNetData(mProvider, mApi.getHomeList(getUserId(), getProjectId()), new LoadDialogObserver<BaseHttpResult<HomeListBean>>() {
            @Override
            public void onNext(BaseHttpResult<HomeListBean> result) {
                // Refresh ends before the code check, so the spinner stops even when the reply is
                // rejected; a rejected or empty reply keeps the old rows on screen.
                mRefreshLayout.finishRefresh();
                HomeListBean data = result.getList();
                if (result.getCode() != 1 || data == null) {
                    return;
                }
                // Row order is fixed: 0元秒抢, 精品课程, 我的课程, 免费视频, 直播推荐, then the banner last with no
                // title. For example, a reply with two one_rmb items and a banner and nothing else
                // gives four rows: title, item, item, banner.
                List<MultiItemEntity> rows = new ArrayList<>();
                if (data.getOne_rmb() != null && !data.getOne_rmb().isEmpty()) {
                    rows.add(new HomeListTitle("0元秒抢", 3));
                    rows.addAll(data.getOne_rmb());
                }
                if (data.getLive_course() != null && !data.getLive_course().isEmpty()) {
                    rows.add(new HomeListTitle("精品课程", 0));
                    // Live courses and my courses each become one row holding their whole list,
                    // while one_rmb, free_video and bottom items take one row each.
                    HomeListLiveCourse liveCourse = new HomeListLiveCourse();
                    liveCourse.setData(data.getLive_course());
                    rows.add(liveCourse);
                }
                if (data.getMy_course() != null && !data.getMy_course().isEmpty()) {
                    rows.add(new HomeListTitle("我的课程", 5));
                    HomeListMyCourse myCourse = new HomeListMyCourse();
                    myCourse.setData(data.getMy_course());
                    rows.add(myCourse);
                }
                if (data.getFree_video() != null && !data.getFree_video().isEmpty()) {
                    rows.add(new HomeListTitle("免费视频", 2));
                    rows.addAll(data.getFree_video());
                }
                if (data.getBottom() != null && !data.getBottom().isEmpty()) {
                    rows.add(new HomeListTitle("直播推荐", 1));
                    rows.addAll(data.getBottom());
                }
                if (data.getBanner() != null && !data.getBanner().isEmpty()) {
                    HomeListBanner banner = new HomeListBanner();
                    banner.setBannerBeanList(data.getBanner());
                    rows.add(banner);
                }
                // setList replaces every row, so a refresh never stacks duplicates onto the old
                // feed.
                mHomeAdapter.setList(rows);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Ends the refresh here too, so a failed request does not leave the
                // pull-to-refresh spinner running.
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * The pop-up ad: shown when the server has one, and closed on the server once shown.
     */
    private void getHomeAd() {
        if (!isLogin()) {
            return;
        }
        mHttpUtil.getNetData(mProvider, mApi.getHomeAd(getUserId(), getProjectId(), "12"), new LoadDialogObserver<BaseHttpResult<HomeAdBean>>() {
            @Override
            public void onNext(BaseHttpResult<HomeAdBean> result) {
                HomeAdBean ad = result.getList();
                // Nothing shows unless the code is 1, is_show is 1 and there is an image; isAdded
                // keeps a reply that arrives after the fragment is detached from reaching
                // getChildFragmentManager, which would throw.
                if (result.getCode() != 1 || ad == null || ad.getIs_show() != 1 || TextUtils.isEmpty(ad.getImg()) || !isAdded()) {
                    return;
                }
                FeedBackDialog dialog = new FeedBackDialog();
                Bundle args = new Bundle();
                args.putString("imgUrl", ad.getImg());
                args.putString("url", ad.getUrl());
                dialog.setArguments(args);
                // The url the dialog passes back opens in HomeAdDetailsActivity under the title
                // 详情.
                dialog.setFeedBackInterface(url -> {
                    Intent intent = new Intent(mContext, HomeAdDetailsActivity.class);
                    intent.putExtra("title", "详情");
                    intent.putExtra("url", url);
                    startActivity(intent);
                });
                dialog.show(getChildFragmentManager(), "home_ad");
                // Sent as soon as the dialog is shown, not when the user closes it; its reply is
                // not read.
                mHttpUtil.getNetData(mProvider, mApi.getHomeCloseAd(getUserId(), getProjectId(), ad.getId()), new LoadDialogObserver<BaseHttpResult>() {
                    @Override
                    public void onNext(BaseHttpResult result) {
                    }
                });
            }
        });
    }

    /**
     * A logged-in user with a bought course whose contract is not signed is asked to sign it.
     */
    private void getContractState() {
        if (!isLogin()) {
            return;
        }
        mHttpUtil.getNetData(mProvider, mApi.getContractState(getUserId()), new LoadDialogObserver<BaseHttpResult<ContractStateBean>>() {
            @Override
            public void onNext(BaseHttpResult<ContractStateBean> result) {
                // Only a positive unsign count shows the dialog; zero, another code or a missing
                // body does nothing, and isAdded stops a late reply from touching a detached
                // fragment.
                if (result.getCode() == 1 && result.getList() != null && result.getList().getUnsign() > 0 && isAdded()) {
                    new ContractDialog().show(getChildFragmentManager(), "contract");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The first four ids open without login; the isLogin branch sits between them and the
        // rest, so for a logged-out user every later id goes to skipLogin instead.
        int id = v.getId();
        if (id == R.id.tv_project) {
            GotoActivity(SelectSubjectActivity.class);
        } else if (id == R.id.tv_hot_news) {
            GotoActivity(HotNewsActivity.class);
        } else if (id == R.id.tv_knowledge) {
            GotoActivity(KnowledgeActivity.class);
        } else if (id == R.id.tv_free) {
            GotoActivity(FreeActivity.class);
        } else if (!isLogin()) {
            skipLogin("登录后，查看更多内容");
        } else if (id == R.id.iv_message) {
            GotoActivity(MessageActivity.class);
        } else if (id == R.id.tv_search) {
            GotoActivity(ForumSearchActivity.class);
        } else if (id == R.id.tv_every_day) {
            GotoActivity(EveryDayActivity.class);
        } else if (id == R.id.tv_ti_hai) {
            GotoActivity(HomeTiHaiActivity.class);
        } else if (id == R.id.tv_history) {
            GotoActivity(HistoryTiActivity.class);
        } else if (id == R.id.tv_li_nian) {
            // Unlike the other entries, this one passes extras: c_type "2" and its title.
            Intent intent = new Intent(mContext, LiNianZhenTiActivity.class);
            intent.putExtra("c_type", "2");
            intent.putExtra("title", "历年真题");
            startActivity(intent);
        } else if (id == R.id.tv_today_live) {
            GotoActivity(TodayLiveActivity.class);
        } else if (id == R.id.tv_replay) {
            GotoActivity(RePlayLiveActivity.class);
        }
    }

    /**
     * A 0元秒抢 row opens its course as the catalogue's list of them (CourseBuyListLiveFragment) does.
     */
    @Override
    public void itemClick(int position) {
        if (!isLogin()) {
            skipLogin("登录后，查看更多内容");
            return;
        }
        // position must point at a HomeListOneRmb row; any other row type here throws
        // ClassCastException.
        HomeListOneRmb item = (HomeListOneRmb) mHomeAdapter.getItem(position);
        // Branches in order: subscribe 0 goes to payment; otherwise video_type 1 with is_begin 1
        // enters the live room, video_type 1 or 2 opens a replay, 3 plays a video, anything else
        // toasts. For example, video_type 1 with is_begin 0 falls through to the replay branch.
        if (item.getSubscribe() == 0) {
            Intent intent = new Intent(mContext, OneRmbCoursePayActivity.class);
            intent.putExtra("id", item.getId());
            startActivity(intent);
        } else if (item.getVideo_type() == 1 && item.getIs_begin() == 1) {
            StartLiveRoom.startLiveRoom(mContext, item.getId(), 4, getUserId(), mApi, mHttpUtil, mProvider);
        } else if (item.getVideo_type() == 1 || item.getVideo_type() == 2) {
            StartPlayBackRoom.startPlayBackRoom(mContext, item.getId(), "", "", 4, getUserId(), mApi, mHttpUtil, mProvider);
        } else if (item.getVideo_type() == 3) {
            playVideo(item.getVideo_url(), item.getId());
        } else {
            Toast.makeText(mContext, "不支持的操作", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A 免费视频 or 直播推荐 row (or its 立即观看) opens what it shows; other rows handle their own taps.
     */
    private void rowClick(MultiItemEntity item) {
        // Login is required only for free-video and live rows; taps on any other row type do
        // nothing here, logged in or not.
        if ((item instanceof HomeListFreeVideo || item instanceof HomeListBottom) && !isLogin()) {
            skipLogin("登录后，查看更多内容");
        } else if (item instanceof HomeListFreeVideo) {
            openFreeVideo((HomeListFreeVideo) item);
        } else if (item instanceof HomeListBottom) {
            openLive((HomeListBottom) item);
        }
    }

    /**
     * As the catalogue's free courses (FreeCourseFragment) play one: a video not yet opened first
     * spends a free view, and with none left only the toast shows.
     */
    private void openFreeVideo(HomeListFreeVideo video) {
        // A subscribed video plays at once and spends no free view.
        if (video.getSubscribe() != 0) {
            playVideo(video.getVideo_url(), video.getId());
            return;
        }
        mHttpUtil.getNetData(mProvider, mApi.getSubtractCourse(getUserId(), getProjectId(), video.getAppliveid()), new LoadDialogObserver<BaseHttpResult<FreeCourseShareBean>>() {
            @Override
            public void onNext(BaseHttpResult<FreeCourseShareBean> result) {
                // Code 0 means no view was spent; any other code marks the row subscribed in
                // memory, so another tap on it plays with no new request until the feed reloads
                // and replaces the rows.
                if (result.getCode() == 0) {
                    Toast.makeText(mContext, "无观看次数，请分享增加观看次数", Toast.LENGTH_SHORT).show();
                } else {
                    video.setSubscribe(1);
                    playVideo(video.getVideo_url(), video.getId());
                }
            }
        });
    }

    private void playVideo(String url, String id) {
        // Both 0元秒抢 and free-video rows play through here with the same type 2 and the title 正在播放.
        Intent intent = new Intent(mContext, VideoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        intent.putExtra("type", 2);
        intent.putExtra("title", "正在播放");
        startActivity(intent);
    }

    /**
     * As the lists of lives (TodayLiveFragment) open one: its room, or its replay once it has ended.
     */
    private void openLive(HomeListBottom live) {
        // is_lived 1 opens the replay and any other value opens the live room; both use
        // BJ_LIVE_TYPE and pass the row's appliveid, unlike the calls in itemClick.
        if (live.getIs_lived() == 1) {
            StartPlayBackRoom.startPlayBackRoom(mContext, live.getId(), "", "", StartPlayBackRoom.BJ_LIVE_TYPE, getUserId(), live.getAppliveid(), mApi, mHttpUtil, mProvider);
        } else {
            StartLiveRoom.startLiveRoom(mContext, live.getId(), StartLiveRoom.BJ_LIVE_TYPE, getUserId(), live.getAppliveid(), mApi, mHttpUtil, mProvider);
        }
    }

    @Override
    public void liveItemClick(CourseBuyListVideoAdapter adapter, CourseBean bean, int position) {
        if (!isLogin()) {
            skipLogin("登录后，查看更多内容");
            return;
        }
        Intent intent = new Intent(mContext, CourseBuyListDetailActivity.class);
        // Concatenation turns the id into a string whatever type CourseBean returns.
        intent.putExtra("id", bean.getId() + "");
        startActivity(intent);
    }

    @Override
    public void bannerClick(BannerBean bannerBean) {
        // The tapped banner is not read, so every banner opens the same course list.
        GotoActivity(CourseBuyListActivity.class);
    }

    /**
     * Both events reload only the feed, on the main thread; the ad and contract checks do not run
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectProject(SelectProjectBean bean) {
        getHomeList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccess bean) {
        getHomeList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData; until it runs, a SelectProjectBean or LoginSuccess
        // event still calls getHomeList.
        EventBus.getDefault().unregister(this);
    }
}
