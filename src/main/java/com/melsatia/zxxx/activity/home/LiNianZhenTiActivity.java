/*
 * Lists entries of one category and lets the user switch category from a drop-down menu list that
 * fades in and out over 500 ms. The c_type and category extras choose the first list. Tapping a
 * menu row replaces category, puts the row's name on the drop-down label and reloads.
 * Pull-to-refresh reloads both the entry list and the menu, and load-more is turned off. For a
 * locked entry (is_share 0), layoutPosition remembers the tapped row so that unlockAnswer, called
 * from the lock dialog's share callback, can mark that entry shared and redraw it.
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
import com.melsatia.zxxx.adapter.LiNianZhenTiListAdapter;
import com.melsatia.zxxx.adapter.LiNianZhenTiListMenuAdapter;
import com.melsatia.zxxx.bean.OnlinePracticeBean;
import com.melsatia.zxxx.bean.OnlinePracticeListBean;
import com.melsatia.zxxx.bean.SimulatorBean;
import com.melsatia.zxxx.dialog.AnswerLockTipsDialog;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class LiNianZhenTiActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_menu)
    RecyclerView mRlMenu;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_down)
    TextView mTvDown;
    private LiNianZhenTiListMenuAdapter mLiNianZhenTiListMenuAdapter;
    private LiNianZhenTiListAdapter mliNianZhenTiListAdapter;
    private AlphaAnimation appearAnimation;
    private AlphaAnimation disappearAnimation;
    /**
     * Coordinates of the last ACTION_DOWN on the menu, used to tell a tap from a scroll when the
     * finger lifts.
     */
    private float scrollX;
    private float scrollY;
    /**
     * c_type stays as the intent gave it, while category is replaced each time a menu row is
     * picked.
     */
    private String c_type;
    private String category;

    @Override
    public void initView() {
        setContentView(R.layout.activity_li_nian_zhen_ti);
    }

    @Override
    public void initData() {

        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mliNianZhenTiListAdapter = new LiNianZhenTiListAdapter();
        mRvList.setAdapter(mliNianZhenTiListAdapter);


        mliNianZhenTiListAdapter.setOnItemClickListener((adapter, view, position) -> {
            OnlinePracticeBean onlineCompetitionBean = mliNianZhenTiListAdapter.getItem(position);

            // Items with is_share 0 are not opened. A logged-out user is sent to login, and a
            // logged-in user gets the lock tip, whose share button unlocks the stored position
            // through unlockAnswer. All other items open SmartExamActivity with the item id.
            if (onlineCompetitionBean.getIs_share() == 0) {
                if (isLogin()) {
                    // The row is stored before the dialog opens, because unlockAnswer reads it
                    // later from the share callback.
                    layoutPosition = position;
                    AnswerLockTipsDialog answerLockTipsDialog = new AnswerLockTipsDialog();
                    answerLockTipsDialog.setShowShareInterface(this::unlockAnswer);
                    answerLockTipsDialog.show(getSupportFragmentManager(), "AnswerLockTipsDialog");
                } else {
                    skipLogin("您还没有登录，登录之后才可分享解锁");
                }
            } else {
                Intent intent = new Intent(mActivity, SmartExamActivity.class);
                intent.putExtra("id", onlineCompetitionBean.getId());
                showActivity(intent);
            }


        });


        mLiNianZhenTiListMenuAdapter = new LiNianZhenTiListMenuAdapter();
        mRlMenu.setLayoutManager(new LinearLayoutManager(this));
        mRlMenu.setAdapter(mLiNianZhenTiListMenuAdapter);
        mLiNianZhenTiListMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The selection is marked first, so the highlight moves even if the row's item turns
            // out to be null.
            mLiNianZhenTiListMenuAdapter.setSelectPost(position);
            SimulatorBean item = mLiNianZhenTiListMenuAdapter.getItem(position);
            if (item != null) {
                // The menu row's numeric id becomes the category string sent with the next list
                // request.
                category = item.getId() + "";
                mTvDown.setText(item.getName());
                getNetData();
                closeMenu();
            }

        });

        // With zero durations and no change animations, moving the selection highlight redraws
        // rows at once instead of cross-fading them.
        mRlMenu.getItemAnimator().setAddDuration(0);
        mRlMenu.getItemAnimator().setChangeDuration(0);
        mRlMenu.getItemAnimator().setMoveDuration(0);
        mRlMenu.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mRlMenu.getItemAnimator()).setSupportsChangeAnimations(false);


        // A tap on the menu area closes the menu, and returning false lets the list still scroll
        // and deliver item clicks. For example, down at (100,200) and up at (103,198) moves 3 and
        // 2 px, which is within 5 on both axes, so it closes; an up at (100,220) moves 20 px and
        // counts as a scroll.
        mRlMenu.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    scrollX = event.getX();
                    scrollY = event.getY();
                default:
                    break;
            }
            // The up event acts only when the view has a nonzero id and the finger moved no more
            // than 5 px on each axis.
            if (MotionEvent.ACTION_UP == event.getAction() && v.getId() != 0) {
                if (Math.abs(scrollX - event.getX()) <= 5 && Math.abs(scrollY - event.getY()) <= 5) {
                    closeMenu();
                }
            }
            return false;
        });


        //动画
        appearAnimation = new AlphaAnimation(0.0f, 1.0f);
        appearAnimation.setDuration(500);
        // Fading out runs from full opacity to none over the same 500 ms as fading in.
        disappearAnimation = new AlphaAnimation(1.0f, 0.0f);
        disappearAnimation.setDuration(500);


        // Both requests call finishRefresh, so the spinner stops when the first of the two
        // responses returns.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getNetData();
            getMenuNetData();
        });
        mRefreshLayout.setEnableLoadMore(false);


        // These extras must be read before autoRefresh below, because its listener sends them in
        // the request.
        c_type = getIntent().getStringExtra("c_type");
        category = getIntent().getStringExtra("category");
        mRefreshLayout.autoRefresh();
        String title = getIntent().getStringExtra("title");
        // The title extra labels the drop-down until a menu row replaces it.
        mTvDown.setText(title);
    }

    private void getNetData() {
        // Only c_type and category vary between calls; the other string arguments are fixed.
        Observable<BaseHttpResult<OnlinePracticeListBean>> observable = mApi.getAnswerSimulateList(getUserId_2(), getProjectId(), "3", c_type, category, "1");
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<OnlinePracticeListBean>>() {
            @Override
            public void onNext(BaseHttpResult<OnlinePracticeListBean> listBaseHttpResult) {
                OnlinePracticeListBean list = listBaseHttpResult.getList();
                // getClassify's list replaces all rows, so a category switch leaves no rows from
                // the old category.
                mliNianZhenTiListAdapter.setList(list.getClassify());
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
        // The menu of categories is fetched with the project id and a fixed type argument.
        Observable<BaseHttpResult<List<SimulatorBean>>> observable = mApi.getAnswerSimulator(getProjectId(), "2");
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<SimulatorBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<SimulatorBean>> listBaseHttpResult) {
                mLiNianZhenTiListMenuAdapter.setList(listBaseHttpResult.getList());
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Data position of the last locked entry tapped, read by unlockAnswer.
     */
    private int layoutPosition;

    private void unlockAnswer() {
        OnlinePracticeBean onlinePracticeBean = mliNianZhenTiListAdapter.getItem(layoutPosition);
        Observable<BaseHttpResult> observable = mApi.getUnlockAnswer(getUserId_2(), onlinePracticeBean.getId());
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>(true) {
            @Override
            public void onNext(BaseHttpResult r) {
                if (r.getCode() == 1) {
                    // The bean is updated in place, so the redrawn row is built from the new
                    // is_share value without a reload.
                    onlinePracticeBean.setIs_share(1);
                    // notifyItemChanged takes an adapter position, so header rows are added to the
                    // data position; with one header, data row 2 is adapter row 3.
                    mliNianZhenTiListAdapter.notifyItemChanged(layoutPosition + mliNianZhenTiListAdapter.getHeaderLayoutCount());
                }
            }
        });
    }

    @OnClick(R.id.tv_down)
    public void onClick() {
        if (mRlMenu.getVisibility() == View.GONE) {
            // 显示时，同时淡入
            mRlMenu.startAnimation(appearAnimation);
            mRlMenu.setVisibility(View.VISIBLE);
        } else {
            closeMenu();
        }

    }

    /**
     * The menu stays visible while it fades out and is set to GONE only in onAnimationEnd. Each
     * call sets a new listener on the shared animation, replacing the last one.
     */
    private void closeMenu() {
        // 消失时，同时淡出
        mRlMenu.startAnimation(disappearAnimation);
        disappearAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                mRlMenu.setVisibility(View.GONE);
            }
        });
    }
}
