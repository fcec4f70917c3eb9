/*
 * Shows the daily check-in screen: a list of days under a header card with the user's streak,
 * today's quiz progress and a check-in button. initData sets up the list, the header and the title
 * bar that fades in with scrolling, once. onResume decides whether to fetch again, using the type
 * field and an "everyDayShowDialog" flag kept in the default MMKV store. getNetData fills the
 * header and list from one request, and when that flag is set it clears it and shows the share
 * dialog with the total check-in count. Tapping the header button opens the answer screen and sets
 * type to 1, so coming back here fetches fresh data.
 */
package com.melsatia.zxxx.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.answer.AnswerActivity;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.EveryDayAdapter;
import com.melsatia.zxxx.bean.EveryDayBean;
import com.melsatia.zxxx.dialog.DaKaShareDialog;
import com.melsatia.zxxx.dialog.EveryDayLockDialog;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.melsatia.zxxx.utils.StatusBarUtil;
import com.oblato.network.entity.BaseHttpResult;
import com.oblato.utillibrary.DensityUtils;

import io.reactivex.Observable;

/**
 * 每日打卡
 */
public class EveryDayActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.toolbar1)
    Toolbar mToolbar1;

    @BindView(R.id.fl_bar)
    FrameLayout mFlBar;

    @BindView(R.id.view_bg)
    View mViewBg;

    /**
     * Kept as a field because the scroll listener asks it for the first visible item.
     */
    private LinearLayoutManager linearLayoutManager;
    private EveryDayAdapter mEveryDayAdapter;


    /**
     * The header views are looked up from the inflated header layout in initHeadView, not bound by
     * annotation, because that layout belongs to the adapter and not to the activity content.
     */
    private ImageView ivHead;
    //姓名
    private TextView tvName;
    //您已连续练习
    private TextView tvDayNumber;
    //超越的人数
    private TextView tvCyNumber;
    //打卡的标题
    private TextView tvDkTitle;
    //进度条
    private ProgressBar progress;
    //内容提示
    private TextView tvContent;

    //打卡按钮
    private TextView tvDkButton;

    /**
     * Controls what onResume does: -1 before any load (fetch), 1 after the header button started
     * the answer screen (fetch again), and 2 takes the branch that marks one list item as signed
     * without fetching.
     */
    private int type = -1;
    /**
     * Adapter data index of the row whose check-in button was last tapped; onResume uses it to
     * update that row.
     */
    private int position;

    @Override
    public void initView() {
        setContentView(R.layout.activity_every_day);
    }

    @Override
    public void initData() {

        // The window is made transparent and mViewBg is used as the title bar; mViewBg then starts
        // fully transparent and fades in as the list scrolls.
        StatusBarUtil.setTransparentForWindow(mActivity);
        StatusBarUtil.setTitleBar(mActivity, mViewBg);

        //设置标题
        mTvTitle.setText("每日打卡");

        mEveryDayAdapter = new EveryDayAdapter();
        linearLayoutManager = new LinearLayoutManager(mActivity);
        mRvList.setLayoutManager(linearLayoutManager);
        mRvList.setAdapter(mEveryDayAdapter);

        // Inflated with the RecyclerView as parent but not attached, so its layout params come
        // from the list; the adapter then owns it as a header.
        View view = getLayoutInflater().inflate(R.layout.layout_every_day_head, mRvList, false);
        initHeadView(view);

        mEveryDayAdapter.addHeaderView(view);

        mViewBg.setAlpha(0f);

        // Only taps on tv_dk_button inside a row reach the listener below.
        mEveryDayAdapter.addChildClickViewIds(R.id.tv_dk_button);
        mEveryDayAdapter.setOnItemChildClickListener((adapter, view1, position) -> {

            // Taps from a logged-out user are ignored; for a logged-in user, only an unsigned day
            // (is_logs 0) stores its position and opens the lock dialog.
            if (isLogin()){
                EveryDayBean.DataBean item = mEveryDayAdapter.getItem(position);
                if (item != null){
                    //当前天为1显示已签到，为0显示立即打卡
                    if (item.getIs_logs() == 0){
                        EveryDayActivity.this.position = position;
                        new EveryDayLockDialog().show(getSupportFragmentManager(), "EveryDayLockDialog");
                    }
                }
            }
        });

        mRvList.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            private int mDistanceY;

            @Override
            public void onScrollChanged() {
                // While the header (position 0) is the first visible row, its negative top equals
                // the distance scrolled.
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition == 0) {
                    View firstView = mRvList.getChildAt(0);
                    this.mDistanceY = -firstView.getTop();
                    int bgHeight = DensityUtils.dpToPx(mActivity, 50);
                    // Alpha grows linearly over the first 50dp of scrolling: if 50dp is 150px, a
                    // 75px scroll gives 75/150 = 0.5, and anything past 150px stays at 1.
                    if (mDistanceY <= bgHeight) {
                        float alpha = (float) mDistanceY / (float) bgHeight;
                        mViewBg.setAlpha(alpha);
                    } else {
                        mViewBg.setAlpha(1.0f);
                    }
                } else {
                    // Once the header has scrolled out, the bar stays opaque; the check avoids
                    // setting an alpha that is already 1.
                    if (mViewBg.getAlpha() != 1.0f) {
                        mViewBg.setAlpha(1.0f);
                    }
                }
            }
        });

        // The refresh layout only serves as a container here; pull-to-refresh and load-more are
        // both off.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        findViewById(R.id.iv_back).setOnClickListener(v -> clickBack());
    }

    private void initHeadView(View view) {
        ivHead = view.findViewById(R.id.iv_head);
        tvName = view.findViewById(R.id.tv_name);
        tvDayNumber = view.findViewById(R.id.tv_day_number);
        tvCyNumber = view.findViewById(R.id.tv_cy_number);
        tvDkTitle = view.findViewById(R.id.tv_dk_title);
        progress = view.findViewById(R.id.progress);
        tvContent = view.findViewById(R.id.tv_content);
        tvDkButton = view.findViewById(R.id.tv_dk_button);
    }

    private void getNetData() {

        Observable<BaseHttpResult<EveryDayBean>> everyDayData = mApi.getEveryDayData(getUserId_2(), getProjectId());

        mHttpUtil.getNetData(mProvider, everyDayData, new LoadDialogObserver<BaseHttpResult<EveryDayBean>>() {
            @Override
            public void onNext(BaseHttpResult<EveryDayBean> result) {
                EveryDayBean everyDay = result.getList();

                //登录的情况下才显示
                if (isLogin()) {
                    MMKV defaultMMKV = MMKV.defaultMMKV();

                    String nickname = defaultMMKV.getString("nickname", "");
                    String userHead = defaultMMKV.getString("user_head", "");

                    Glide.with((Activity) mActivity).load(userHead).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
                    tvName.setText(nickname);
                    tvDayNumber.setText(String.format("坚持练习 %s 天", everyDay.getAll_logs()));
                    tvCyNumber.setText(String.format("超过 %s 的学员", everyDay.getBefore()));
                }

                //今天答题情况
                EveryDayBean.TodayBean today = everyDay.getToday();

                tvDkTitle.setText(today.getTitle());
                tvContent.setText(String.format("%s人已考试", today.getPeople_count()));
                // Today's quiz is shown as five questions, and the answered count is right plus
                // wrong: 2 right and 1 wrong shows 3 of 5.
                progress.setMax(5);
                progress.setProgress(today.getRight_count() + today.getWrong_count());

                //打卡按钮根据当天答题情况设置
                //当前天为1显示已签到，为0显示立即打卡
                if (today.getLogs() == 1) {
                    tvDkButton.setText("已签到");
                    tvDkButton.setTextColor(ContextCompat.getColor(mActivity, R.color.colorMrdkGray));
                    tvDkButton.setBackgroundResource(R.drawable.bg_mrdk_gray);
                } else {
                    tvDkButton.setText("立即打卡");
                    tvDkButton.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                    tvDkButton.setBackgroundResource(R.drawable.bg_thlx_blue);
                }

                mEveryDayAdapter.setList(everyDay.getData());
                // The listener captures today from this response, so each fetch replaces it with
                // one bound to the latest state.
                tvDkButton.setOnClickListener(v -> {

                    if (isLogin()) {
                        if (today.getLogs() != 1) {
                            Intent intent = new Intent(mActivity, AnswerActivity.class);
                            intent.putExtra("title", "每日打卡");
                            intent.putExtra("day", today.getDay_time_stamp());
                            intent.putExtra("answerType", 4);
                            startActivity(intent);
                            // Makes the next onResume fetch again, so the header and list show the
                            // finished quiz.
                            type = 1;
                        }
                    } else {
                        Toast.makeText(mActivity, "登录后，开始打卡", Toast.LENGTH_SHORT).show();
                    }

                });

                //答题后返回时清除弹窗标记
                boolean show_dialog = MMKV.defaultMMKV().getBoolean("everyDayShowDialog", false);
                // The flag is cleared before the dialog is shown, so the share dialog appears once
                // each time the flag is set; it receives all_logs under the key day.
                if (show_dialog) {
                    MMKV.defaultMMKV().encode("everyDayShowDialog", false);
                    Bundle bundle = new Bundle();
                    bundle.putInt("day",everyDay.getAll_logs());
                    DaKaShareDialog daKaShareDialog = new DaKaShareDialog();
                    daKaShareDialog.setArguments(bundle);
                    daKaShareDialog.show(getSupportFragmentManager(), "DaKaShareDialog");
                }


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read before the login check but only used in the type 2 branch.
        boolean show_dialog = MMKV.defaultMMKV().getBoolean("everyDayShowDialog", false);

        if (isLogin()) {
            //1：表示刚刚答完题，刷新一下数据，首次进入也刷新数据
            if (type == 1 || type == -1) {
                getNetData();
            } else if (type == 2 && show_dialog) {
                // Clears the flag, then marks the stored item as signed locally instead of
                // fetching.
                MMKV.defaultMMKV().encode("everyDayShowDialog", false);
                EveryDayBean.DataBean item = mEveryDayAdapter.getItem(position);
                if (item != null) {
                    item.setIs_logs(1);
                    // getItem takes a data index, but notifyItemChanged needs the adapter
                    // position, which counts headers first: with one header, item 3 is adapter
                    // position 4.
                    mEveryDayAdapter.notifyItemChanged(position+mEveryDayAdapter.getHeaderLayoutCount());
                }
            }
        } else {
            //没登录刷新一下数据,头部数据进行调整
            getNetData();
            // These run right after the request starts. When the response arrives it sets
            // tvDkTitle to today's title, replacing this text, but leaves tvName alone for a
            // logged-out user.
            tvDkTitle.setText("每日一练");
            tvName.setText("您还没有登录");
        }
    }
}
