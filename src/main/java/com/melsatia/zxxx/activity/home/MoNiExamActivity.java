/*
 * Lists mock exams for one category and lets the user switch category from a drop-down menu.
 * initData reads c_type, category and title from the intent, and autoRefresh then runs both
 * getNetData, which loads the exam list for the current category, and getMenuNetData, which loads
 * the menu entries. Picking a menu entry updates category, reloads the list and closes the menu;
 * tapping tv_down toggles the menu with a fade. A locked row opens a lock-tip dialog whose share
 * callback runs unlockAnswer on the row saved in layoutPosition.
 */
package com.melsatia.zxxx.activity.home;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.answer.SmartExamActivity;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.LiNianZhenTiListMenuAdapter;
import com.melsatia.zxxx.adapter.MoNiExamListAdapter;
import com.melsatia.zxxx.bean.OnlinePracticeBean;
import com.melsatia.zxxx.bean.OnlinePracticeListBean;
import com.melsatia.zxxx.bean.SimulatorBean;
import com.melsatia.zxxx.dialog.AnswerLockTipsDialog;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * 模拟考场列表
 */
public class MoNiExamActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rl_menu)
    RecyclerView mRlMenu;

    @BindView(R.id.tv_down)
    TextView mTvDown;

    private MoNiExamListAdapter moNiExamListAdapter;

    /**
     * Data position of the locked row tapped last; it is set before the lock dialog is shown and
     * read by unlockAnswer when the share callback fires.
     */
    private int layoutPosition;

    private LiNianZhenTiListMenuAdapter liNianZhenTiListMenuAdapter;
    private AlphaAnimation appearAnimation;
    private AlphaAnimation disappearAnimation;
    /**
     * Touch-down coordinates on the menu, compared on touch-up to tell a tap from a scroll.
     */
    private float scrollX;
    private float scrollY;
    private String c_type;
    /**
     * Category id for the list request; it starts from the intent and is replaced by the id of any
     * menu entry picked.
     */
    private String category;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mo_ni_exam);
    }

    @Override
    public void initData() {
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        moNiExamListAdapter = new MoNiExamListAdapter();
        mRvList.setAdapter(moNiExamListAdapter);
        moNiExamListAdapter.setOnItemClickListener((adapter, view, position) -> {
            OnlinePracticeBean item = moNiExamListAdapter.getItem(position);
            // An is_share of 0 means locked: a logged-out user is sent to login, and a logged-in
            // user gets the lock tip, whose share button unlocks the row through unlockAnswer. Any
            // other value opens the exam with the item id.
            if (item.getIs_share() == 0) {
                if (isLogin()) {
                    layoutPosition = position;
                    AnswerLockTipsDialog answerLockTipsDialog = new AnswerLockTipsDialog();
                    answerLockTipsDialog.setShowShareInterface(this::unlockAnswer);
                    answerLockTipsDialog.show(getSupportFragmentManager(), "AnswerLockTipsDialog");
                } else {
                    skipLogin("您还没有登录，登录之后才可分享解锁");
                }
            } else {
                //进入答题界面
                Intent intent = new Intent(mActivity, SmartExamActivity.class);
                intent.putExtra("id", item.getId());
                showActivity(intent);
            }
        });

        //设置菜单
        liNianZhenTiListMenuAdapter = new LiNianZhenTiListMenuAdapter();
        mRlMenu.setLayoutManager(new LinearLayoutManager(this));
        mRlMenu.setAdapter(liNianZhenTiListMenuAdapter);
        liNianZhenTiListMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            // setSelectPost runs before the null check, so it is applied even when the entry is
            // null.
            liNianZhenTiListMenuAdapter.setSelectPost(position);
            SimulatorBean item = liNianZhenTiListMenuAdapter.getItem(position);
            if (item != null) {
                // The numeric id becomes the string category used by getNetData, which reloads
                // only the exam list and not the menu.
                category = item.getId() + "";
                mTvDown.setText(item.getName());
                getNetData();
                closeMenu();
            }
        });
        // All item animation durations are set to zero and change animations are turned off, so
        // rebinding a row after a selection shows no animation.
        mRlMenu.getItemAnimator().setAddDuration(0);
        mRlMenu.getItemAnimator().setChangeDuration(0);
        mRlMenu.getItemAnimator().setMoveDuration(0);
        mRlMenu.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mRlMenu.getItemAnimator()).setSupportsChangeAnimations(false);
        appearAnimation = new AlphaAnimation(0.0f, 1.0f);
        appearAnimation.setDuration(300);

        disappearAnimation = new AlphaAnimation(1.0f, 0.0f);
        disappearAnimation.setDuration(300);

        // a tap (touch released near where it started) closes the menu
        mRlMenu.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = event.getX();
                scrollY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP && v.getId() != 0) {
                // A release within 5 pixels of the press on both axes counts as a tap. For
                // example, a press at (100, 200) and a release at (103, 204) close the menu, while
                // a release at (100, 212) does not.
                if (Math.abs(scrollX - event.getX()) <= 5 && Math.abs(scrollY - event.getY()) <= 5) {
                    closeMenu();
                }
            }

            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and
            // delivers item clicks.
            return false;
        });

        // A refresh reloads both the list and the menu; each callback calls finishRefresh, so the
        // indicator ends with whichever response comes first.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getNetData();
            getMenuNetData();
        });
        mRefreshLayout.setEnableLoadMore(false);

        c_type = getIntent().getStringExtra("c_type");
        category = getIntent().getStringExtra("category");
        String title = getIntent().getStringExtra("title");
        // The title extra is shown on tv_down until a menu entry replaces it with its own name.
        mTvDown.setText(title);
        // autoRefresh fires the refresh listener, which performs the first load of both the list
        // and the menu.
        mRefreshLayout.autoRefresh();
    }

    private void getNetData() {
        Observable observable = mApi.getAnswerSimulateList(getUserId_2(), getProjectId(), "3", c_type, category, "1");
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<OnlinePracticeListBean>>() {
            @Override
            public void onNext(BaseHttpResult<OnlinePracticeListBean> httpResult) {
                OnlinePracticeListBean list = httpResult.getList();
                moNiExamListAdapter.setList(list.getClassify());
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void getMenuNetData() {
        Observable observable = mApi.getAnswerSimulator(getProjectId(), "3");
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<SimulatorBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<SimulatorBean>> httpResult) {
                liNianZhenTiListMenuAdapter.setList(httpResult.getList());
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    @OnClick(R.id.tv_down)
    public void onClick() {
        // The menu opens only from GONE; from any other state a tap closes it.
        if (mRlMenu.getVisibility() == View.GONE) {
            mRlMenu.startAnimation(appearAnimation);
            mRlMenu.setVisibility(View.VISIBLE);
        } else {
            closeMenu();
        }
    }

    /**
     * 关闭菜单
     */
    private void closeMenu() {
        // The menu becomes GONE only when the fade ends, so it stays visible and receives touches
        // for those 300 ms.
        mRlMenu.startAnimation(disappearAnimation);
        disappearAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRlMenu.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 解锁答案
     */
    private void unlockAnswer() {
        OnlinePracticeBean onlinePracticeBean = moNiExamListAdapter.getItem(layoutPosition);
        Observable observable = mApi.getUnlockAnswer(getUserId_2(), onlinePracticeBean.getId());
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>(true) {
            @Override
            public void onNext(BaseHttpResult httpResult) {
                if (httpResult.getCode() == 1) {
                    // On code 1 the item is marked shared in place, so a later tap opens the exam
                    // instead of the lock tip.
                    onlinePracticeBean.setIs_share(1);
                    // layoutPosition is a data position, but notifyItemChanged needs the adapter
                    // position, so the header count is added. For example, with one header, data
                    // row 2 is adapter item 3.
                    moNiExamListAdapter.notifyItemChanged(layoutPosition + moNiExamListAdapter.getHeaderLayoutCount());
                }
            }
        });
    }
}
