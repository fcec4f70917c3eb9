/*
 * Base class for the app's screens. onCreate registers the activity with ActivityUtils, calls the
 * subclass's initView, binds views, and picks up the shared Api and HttpUtil. It then wires an
 * optional toolbar with a title view and back button, and finally calls initData. onDestroy
 * unregisters the activity and clears mActivity. The class also provides navigation helpers,
 * session flags read from MMKV, keyboard, navigation-bar and RecyclerView animation utilities, and
 * a night-mode override for API 21–25.
 */
package com.melsatia.zxxx.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

import com.tencent.mmkv.MMKV;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.user.LoginActivity;
import com.melsatia.zxxx.net.Api;
import com.melsatia.zxxx.net.NetWorkManager;
import com.melsatia.zxxx.utils.StatusBarUtil;
import com.oblato.network.http.HttpUtil;
import com.oblato.utillibrary.ActivityUtils;

public abstract class BaseActivity extends AppCompatActivity implements SkipActivityInterface {
    /**
     * Lifecycle provider built from this activity, available to subclasses for tying Rx streams to
     * lifecycle events.
     */
    protected final LifecycleProvider<Lifecycle.Event> mProvider = AndroidLifecycle.createLifecycleProvider(this);

    public abstract void initData();

    public abstract void initView();

    public Toolbar mToolbar;
    public TextView mTvTitle;
    /**
     * Points to this instance from onCreate until onDestroy sets it to null; showActivity(Class)
     * checks it and does nothing once it is cleared.
     */
    public Activity mActivity;
    protected HttpUtil mHttpUtil;
    public Api mApi;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mActivity = this;
        ActivityUtils.create().addActivity(this);
        // ButterKnife.bind and the toolbar lookups below search the current content view, so a
        // subclass has to set its layout in initView for them to find anything.
        initView();
        ButterKnife.bind(this);
        this.mApi= NetWorkManager.getApiService();
        this.mHttpUtil= HttpUtil.getInstance();
        // The toolbar is optional; a layout that has R.id.toolbar must also have R.id.iv_back,
        // since its listener is set without a null check, and mTvTitle stays null when there is no
        // toolbar, so setTitle needs one.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (null != mToolbar) {
            StatusBarUtil.setDarkMode(this);
            mTvTitle=findViewById(R.id.tv_title);
            setSupportActionBar(mToolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }
            findViewById(R.id.iv_back).setOnClickListener(v -> clickBack());
        }

        if (Build.VERSION.SDK_INT < 23) {
            StatusBarUtil.setColor(this, Color.BLACK, 30);
        }
        // initData runs after the other setup steps, so the API service, HttpUtil and toolbar
        // fields are already set when it runs.
        initData();
        getAndroiodScreenProperty();
    }


    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate so the shared activity list drops this
        // instance.
        ActivityUtils.create().finishActivity(this);
        this.mActivity = null;
    }

    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public String getProjectId() {
        return MMKV.defaultMMKV().getString("projectid", "");
    }

    public String getUserId_2() {
        return MMKV.defaultMMKV().getString("uid", "");
    }


    public boolean isLogin() {
        // A missing key reads as false, so a fresh install counts as logged out.
        return MMKV.defaultMMKV().getBoolean("isLogin", false);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void skipActivity(Class<?> aimActivity) {
        // Each skipActivity overload starts the target and then finishes this activity, so it
        // leaves the back stack; the showActivity overloads keep it.
        showActivity(aimActivity);
        finish();
    }

    public void skipActivity(Intent intent) {
        showActivity(intent);
        finish();
    }

    public void skipActivity(Class<?> clazz, Bundle bundle) {
        showActivity(clazz, bundle);
        finish();
    }

    public void showActivity(Class<?> aimActivity) {
        if (this.mActivity != null) {
            Intent intent = new Intent();
            intent.setClass(this.mActivity, aimActivity);
            startActivity(intent);
        }
    }

    public void showActivity(Intent intent) {
        startActivity(intent);
    }

    public void showActivity(Class<?> aimClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this.mActivity, aimClass);
        startActivity(intent);
    }

    public void skipLogin(String msg){
        // Unlike skipActivity this does not finish, so pressing back from the login screen returns
        // here.
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
        startActivity(new Intent(mActivity, LoginActivity.class));
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public int getNavigationBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height","dimen", "android");
        // getIdentifier returns 0 when the framework has no such dimen, which makes the reported
        // height 0.
        return resourceId>0?resources.getDimensionPixelSize(resourceId):0;
    }

    public void clickBack() {
            finish();
    }

    public void applyOverrideConfiguration(@NonNull Configuration overrideConfiguration) {
        // The range is API 21 through 25 inclusive; on other versions the configuration passes
        // through untouched.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP&&Build.VERSION.SDK_INT<=Build.VERSION_CODES.N_MR1){
            // 清除夜间模式位，其余 uiMode 保持不变
            overrideConfiguration.uiMode&=~Configuration.UI_MODE_NIGHT_MASK;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * RecyclerView移除Item后后续Item会上下移动，设置notifyItemChanged会出现原View闪烁
     * 原因是RecyclerView有默认的ItemAnimator类执行动画。若要关闭notifyItemChanged显示的动画，直接：
     */
    public void closeDefaultAnimator(RecyclerView recyclerView){
        RecyclerView.ItemAnimator animator=recyclerView.getItemAnimator();
        if(animator!=null){
            // Zeroing all four durations makes add, change, move and remove updates apply
            // instantly; the cast below requires the animator to be a SimpleItemAnimator.
            animator.setAddDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);
            ((SimpleItemAnimator)animator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * 只关闭notifyItemChanged的闪烁动画
     */
    public void closeDefaultAnimator2(RecyclerView recyclerView){
        RecyclerView.ItemAnimator animator=recyclerView.getItemAnimator();
        if(animator!=null){
            ((SimpleItemAnimator)animator).setSupportsChangeAnimations(false);
        }
    }
    protected void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    public void getAndroiodScreenProperty() {
    }


}
