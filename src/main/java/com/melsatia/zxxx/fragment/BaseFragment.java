/*
 * Base for the app's fragments: onCreateView inflates the layout id a subclass returns from
 * setContentView, binds its annotated views with ButterKnife, fills the shared fields mApi,
 * mHttpUtil and mProvider, and then calls the subclass's initData, so initData may rely on all of
 * them. The first onResume of an instance schedules initLazyData 200 ms later, and subclasses
 * override that hook to start their first network load. The other methods are helpers: opening
 * activities, swapping child fragments in R.id.fl_content, reading login state from the default
 * MMKV store, prompting for login and turning off RecyclerView item animations.
 */
package com.melsatia.zxxx.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tencent.mmkv.MMKV;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.user.LoginActivity;
import com.melsatia.zxxx.net.Api;
import com.melsatia.zxxx.net.NetWorkManager;
import com.oblato.network.http.HttpUtil;

public abstract class BaseFragment extends Fragment {


    /**
     * Set in onAttach, which runs before onCreateView, so it is ready in initData and in every
     * helper below.
     */
    public Context mContext;
    public Api mApi;
    protected HttpUtil mHttpUtil;
    /**
     * Lifecycle provider for this fragment, created in onCreateView; the coupon subclasses pass it
     * to HttpUtil.getNetData with each request.
     */
    protected LifecycleProvider<Lifecycle.Event> mProvider;


    /**
     * Fragment last shown by changeFragment; null until the first call, and it decides what gets
     * hidden on the next switch.
     */
    protected BaseFragment mCurrentSupportFragment;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(setContentView(), container, false);
        mProvider = AndroidLifecycle.createLifecycleProvider(this);

        // Binding must come after inflation and before initData, since subclasses use their
        // @BindView fields there; ButterKnife finds the matching _ViewBinding class for the
        // runtime type.
        ButterKnife.bind(this, view);
        mApi = NetWorkManager.getApiService();
        mHttpUtil = HttpUtil.getInstance();
        // Runs on each view creation, after every shared field has been set.
        initData();
        return view;
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();
    /**
     * 返回布局id
     */
    public abstract int setContentView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }


    /**
     * 跳转Activity
     */
    public void GotoActivity(Class mClass){
        // Uses the attached context, so it only works after onAttach.
        Intent intent = new Intent(mContext, mClass);
        mContext.startActivity(intent);
    }


    /**
     * 切换fragment
     */
    public void changeFragment(BaseFragment targetFragment, FragmentManager fragmentManager) {
        //目标已是当前fragment时不做处理
        if (targetFragment.equals(mCurrentSupportFragment)) {
            return;
        }
        // Example: with A current, changeFragment(B) adds B if it is new (tagged with its class
        // name), shows it if it is hidden and hides A, all in one transaction; calling
        // changeFragment(B) again returns early above. targetFragment must be non-null.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (!targetFragment.isAdded()) {
            fragmentTransaction.add(R.id.fl_content,targetFragment,targetFragment.getClass().getName());
        }
        if (targetFragment.isHidden()) {
            fragmentTransaction.show(targetFragment);
        }
        if (mCurrentSupportFragment != null&&mCurrentSupportFragment.isVisible()) {
            fragmentTransaction.hide(mCurrentSupportFragment);
        }
        // Recorded before commit, and commit only schedules the transaction, so the fragments'
        // added and hidden state changes later than this field.
        mCurrentSupportFragment = targetFragment;
        fragmentTransaction.commit();
    }

    //Fragment懒加载
    private boolean isFirstLoad = true;

    /**
     * Empty hook; subclasses override it to do their first load once the fragment has resumed.
     */
    protected void initLazyData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        //Fragment懒加载
        if (isFirstLoad) {
            // onResume runs on the main thread, so this Handler posts to the main looper and
            // initLazyData runs there 200 ms later.
            new Handler().postDelayed(() -> {
                initLazyData();
            }, 200);
            // Cleared at once rather than inside the runnable, so only the first onResume of this
            // instance schedules a load and later resumes skip it.
            isFirstLoad = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns an empty string when the key has never been stored.
     */
    public String getProjectId(){
        MMKV mmkv = MMKV.defaultMMKV();
        String projectId = mmkv.getString("projectid", "");
        projectId = mmkv.getString("projectid", "");
        return projectId;
    }

    /**
     * Returns an empty string when no user id is stored; the coupon fragments send this value as
     * the user id.
     */
    public String getUserId(){
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.getString("uid","");
    }

    public boolean isLogin(){
        MMKV mmkv = MMKV.defaultMMKV();
        // false when the flag has never been written.
        return mmkv.getBoolean("isLogin",false);
    }

    public void skipLogin(String msg){
        // TextUtils.isEmpty covers both null and "", so either one skips the toast.
        if (!TextUtils.isEmpty(msg)){
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
        Intent intent = new Intent(mContext, LoginActivity.class);
        // Fragment.startActivity, unlike GotoActivity, needs the fragment to be attached to a
        // host.
        startActivity(intent);
    }

    public void loginShowDialog(){
        new MaterialDialog.Builder(mContext)
                .content("请登录后免费领取")
                .positiveText("确定")
                .negativeText("取消")
                .onAny((dialog, which) -> {
                    // onAny fires for every button; only the positive one opens login, and it
                    // passes "" so no toast appears.
                    if (which == DialogAction.POSITIVE) {
                        skipLogin("");
                    }
                }).show();
    }

    public void loginShowDialog(String text){
        // Same dialog as the no-argument version, but it shows the caller's message.
        new MaterialDialog.Builder(mContext)
                .content(text)
                .positiveText("确定")
                .negativeText("取消")
                .onAny((dialog, which) -> {
                    if (which == DialogAction.POSITIVE) {
                        skipLogin("");
                    }
                }).show();
    }

    /**
     * 关闭recyclerview默认动画
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        // Zeroes the add, change, move and remove durations so items update instantly; the cast
        // below requires a SimpleItemAnimator, which the default animator is.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator != null) {
            animator.setAddDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    public void closeDefaultAnimator2(RecyclerView recyclerView) {
        // Only turns off change animations, so notifyItemChanged redraws without the cross-fade
        // while add, move and remove stay animated; a null animator is left alone.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator != null) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }


}
