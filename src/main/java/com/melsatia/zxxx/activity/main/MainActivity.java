/*
 * Home screen that hosts four tab fragments in one container and switches them by hiding and
 * showing through changeFragment, plus a button that opens FreeActivity. It registers with
 * EventBus in initView and unregisters in onDestroy, and a MainSwitch event selects the study tab.
 * On API 23 and up, if any storage or camera permission is missing, it explains why in a dialog
 * and then requests them. Back must be pressed twice within two seconds to leave.
 */
package com.melsatia.zxxx.activity.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.activity.home.FreeActivity;
import com.melsatia.zxxx.activity.home.HomeAdDetailsActivity;
import com.melsatia.zxxx.bean.HomeAdBean;
import com.melsatia.zxxx.bean.MainSwitch;
import com.melsatia.zxxx.fragment.BaseFragment;
import com.melsatia.zxxx.fragment.ForumFragment;
import com.melsatia.zxxx.fragment.HomeFragment2;
import com.melsatia.zxxx.fragment.MyFragment;
import com.melsatia.zxxx.fragment.StudyFragment;
import com.melsatia.zxxx.utils.StatusBarUtil;
import com.oblato.utillibrary.ActivityUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.fl_content)
    FrameLayout mFlContent;

    /**
     * The fragment now shown. It is null until the first changeFragment call, which is the home
     * tab.
     */
    protected BaseFragment mCurrentSupportFragment;

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    @BindView(R.id.rb_home)
    RadioButton mRbHome;

    @BindView(R.id.rb_study)
    RadioButton mRbStudy;

    @BindView(R.id.rb_my)
    RadioButton mRbMy;

    private HomeFragment2 mHomeFragment;
    private StudyFragment mStudyFragment;
    private ForumFragment mForumFragment;
    private MyFragment mMyFragment;

    private long mPressedTime = 0;

    private Disposable subscribe;

    private HomeAdBean homeAdBean;


    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
        //注册
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Each tab fragment is created once and reused, so its state survives switching tabs.
        mHomeFragment = new HomeFragment2();
        mStudyFragment = new StudyFragment();
        mForumFragment = new ForumFragment();
        mMyFragment = new MyFragment();
        StatusBarUtil.setTransparent(this);  // 设置 透明状态栏
        StatusBarUtil.setDarkMode(this);  // 设置 状态栏黑色字体


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this,0xff000000);
        }

        // Home is the first tab shown, before any radio button is tapped.
        changeFragment(mHomeFragment, getSupportFragmentManager());
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            showPermissionDialog();
        }

    }

    @Override
    public void initData() {
        // Started from the splash ad with its title and url: its page opens over the main screen.
        if (getIntent().hasExtra("url")) {
            startActivity(new Intent(this, HomeAdDetailsActivity.class).putExtras(getIntent()));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /*
     * @param baseFragment 当前显示的fragment
     * @param manager      管理器
     * */
    public void changeFragment(BaseFragment baseFragment, FragmentManager manager) {
        // Tapping the tab that is already shown starts no transaction.
        if (baseFragment.equals(mCurrentSupportFragment)) {
            return;
        }

        FragmentTransaction ft = manager.beginTransaction();
        // 首次进入
        if (!baseFragment.isAdded()) {
            // Added only the first time, tagged with its class name.
            ft.add(R.id.fl_content, baseFragment, baseFragment.getClass().getName());
        }
        // 再次重新切换回来
        if (baseFragment.isHidden()) {
            ft.show(baseFragment);
        }

        // The previous fragment is hidden only if it is visible, so the first call (current still
        // null) hides nothing.
        if (mCurrentSupportFragment != null && mCurrentSupportFragment.isVisible()) {
            ft.hide(mCurrentSupportFragment);
        }

        // Updated before commit, which applies the transaction later, so rapid taps compare
        // against the newest choice.
        mCurrentSupportFragment = baseFragment;

        ft.commit();
    }


    /**
     * rb_forum has no bound field, but its clicks still arrive here.
     */
    @OnClick({R.id.rb_home, R.id.rb_study, R.id.rb_forum, R.id.rb_my, R.id.iv_free})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_home:
                changeFragment(mHomeFragment, getSupportFragmentManager());
                break;
            case R.id.rb_study:
                changeFragment(mStudyFragment, getSupportFragmentManager());
                break;
            case R.id.rb_forum:
                changeFragment(mForumFragment, getSupportFragmentManager());
                break;
            case R.id.rb_my:
                changeFragment(mMyFragment, getSupportFragmentManager());
                break;
            case R.id.iv_free:
                // Opens a separate screen and leaves the current tab unchanged.
                showActivity(FreeActivity.class);
                break;
            default:
                break;
        }
    }


    /*
    * 权限申请
    * */
    private void showPermissionDialog() {
        boolean lacksWriteExternalStorage = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        boolean lacksReadExternalStorage = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        boolean lacksCamera = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;

        // The dialog appears only if at least one of the three permissions is missing.
        if (!lacksWriteExternalStorage && !lacksReadExternalStorage && !lacksCamera) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);

        new MaterialDialog.Builder(this)
                .title("提示")
                .content("为了确保APP正常使用需要申请一些权限，相机用于拍照上传头像，存储用于存储应用数据。")
                .positiveText("确定")
                .onAny((dialog, which) -> {
                    // The Disposable is kept so onDestroy can dispose of a request that is still
                    // running.
                    subscribe = rxPermissions
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(aBoolean -> {
                            });
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);

        ActivityUtils.create().finishActivity(this);

        if (subscribe != null) {
            subscribe.dispose();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainSwitch(MainSwitch mainSwitch) {
        // The study radio button is checked as well, so the bottom bar matches the fragment shown.
        mRbStudy.setChecked(true);
        changeFragment(mStudyFragment, getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        long mNowTime = System.currentTimeMillis();//获取第一次按键时间
        // Example: a first press at 10000 shows the toast, since mPressedTime starts at 0. A
        // second press at 11500 is 1500 apart, which is at most 2000, so the app exits. A press at
        // 12500 instead would be 2500 apart, so the toast shows again and the two-second window
        // starts over.
        if ((mNowTime - mPressedTime) > 2000) {//比较两次按键时间差
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mPressedTime = mNowTime;
        } else {//退出程序
            super.onBackPressed();
        }
    }
}
