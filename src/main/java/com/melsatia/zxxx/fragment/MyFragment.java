/*
 * Drives the user profile tab. On setup it shows the login state cached in MMKV, asks the API for
 * fresh user info, and routes taps on its menu views to the matching screens. handleLoginView
 * reads the cached isLogin flag, nickname and head picture and shows or hides the login button. It
 * runs at setup and again whenever a LoginSuccess event arrives through EventBus. getUserInfo then
 * overwrites the avatar and nickname with server data when the reply has code 1. Every click first
 * checks isLogin() and sends a logged-out user to LoginActivity instead of the chosen screen.
 */
package com.melsatia.zxxx.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.forum.ForumUserCentreActivity;
import com.melsatia.zxxx.activity.home.MessageActivity;
import com.melsatia.zxxx.activity.my.AboutUsActivity;
import com.melsatia.zxxx.activity.my.MyCollectionActivity;
import com.melsatia.zxxx.activity.my.MyContractActivity;
import com.melsatia.zxxx.activity.my.MyCouponActivity;
import com.melsatia.zxxx.activity.my.MyCourseActivity;
import com.melsatia.zxxx.activity.my.MyCuoTiActivity;
import com.melsatia.zxxx.activity.my.MyInvoiceActivity;
import com.melsatia.zxxx.activity.my.MyOrderActivity;
import com.melsatia.zxxx.activity.my.MyUserCenterActivity;
import com.melsatia.zxxx.activity.my.MyVipActivity;
import com.melsatia.zxxx.activity.my.MyWalletActivity;
import com.melsatia.zxxx.activity.my.SettingsActivity;
import com.melsatia.zxxx.activity.my.XueXiActivity;
import com.melsatia.zxxx.activity.user.LoginActivity;
import com.melsatia.zxxx.bean.LoginSuccess;
import com.melsatia.zxxx.bean.UserInfoBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.melsatia.zxxx.utils.StatusBarUtil;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe： 我的
 */

public class MyFragment extends BaseFragment{

    /**
     * These views are assigned by MyFragment_ViewBinding from the fragment_my layout, and unbind
     * sets them back to null.
     */
    @BindView(R.id.tv_user_wallet)
    TextView tv_user_wallet;
    @BindView(R.id.bt_login)
    Button mBtLogin;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_vip_logo)
    ImageView mIvVipLogo;
    @BindView(R.id.iv_user_head)
    ImageView mIvUserHead;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_wdkc)
    TextView mTvWdkc;
    @BindView(R.id.tv_wdsc)
    TextView mTvWdsc;
    @BindView(R.id.tv_my_ct)
    TextView mTvMyCt;
    @BindView(R.id.tv_order)
    TextView mTvOrder;

    @Override
    protected void initData() {
        // This registration is paired with the unregister in onDestroy, and it must happen before
        // a LoginSuccess event can reach loginEvent.
        EventBus.getDefault().register(this);
        // The cached values fill the header straight away, before the network reply arrives.
        handleLoginView();
        StatusBarUtil.setTitleBar(getActivity(),mIvMessage);
        // If the reply succeeds, it replaces the avatar and nickname that handleLoginView has just
        // set from the cache.
        getUserInfo();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        Observable<UserInfoBean> observable = mApi.getUserInfo(getUserId());
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean baseBean) {
                // Only code 1 with a non-null list updates the views; any other reply leaves the
                // cached avatar and nickname showing.
                if(baseBean.getCode()==1){
                    UserInfoBean.ListBean data = baseBean.getList();
                    if(data!=null){
                        // CircleCrop cuts the loaded head picture into a circle before it is set
                        // on mIvUserHead.
                        Glide.with(mContext).load(data.getHeadpic())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(mIvUserHead);
                        mTvNickName.setText(data.getNickname());
                    }
                }
            }
        });
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so handleLoginView can touch views
     * even if the event was posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginSuccess loginSuccess){
        handleLoginView();
    }

    /**
     * 根据登录状态显示
     */
    private void handleLoginView(){
        MMKV mmkv = MMKV.defaultMMKV();
        // A missing key defaults to false, so a fresh install is treated as logged out.
        boolean isLogin = mmkv.getBoolean("isLogin", false);
        if(isLogin){
            mBtLogin.setVisibility(View.GONE);
            String nickName = mmkv.getString("nickname","");
            String headPic = mmkv.getString("user_head","");
            RequestOptions options = new RequestOptions();
            Glide.with(mContext).load(headPic)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mIvUserHead);
            mTvNickName.setText(nickName);
        }else{
            mBtLogin.setVisibility(View.VISIBLE);
            // The avatar is blanked by showing the transparent color resource in place of the
            // previous picture.
            mIvUserHead.setImageResource(R.color.transparent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops further LoginSuccess events from reaching this
        // fragment's views once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_my;
    }

    /**
     * This one handler serves every listed id; MyFragment_ViewBinding attaches it to each of those
     * views.
     */
    @OnClick({R.id.bt_login,R.id.iv_message,R.id.iv_my_vip_bg,R.id.iv_user_head,R.id.tv_user_wallet,R.id.my_order,
            R.id.tv_data,R.id.tv_contract,R.id.tv_wdkc,R.id.tv_wdsc,R.id.tv_my_ct,
            R.id.tv_coupon,R.id.tv_invoice,R.id.tv_about,R.id.tv_settings,R.id.tv_user_center,R.id.tv_order})
    public void onClick(View v) {
        // A logged-out user goes to LoginActivity whichever view was tapped. bt_login has no case
        // in the switch, so a tap on it only acts in the logged-out branch.
        if(isLogin()){
            switch (v.getId()) {
                case R.id.iv_message://消息
                    if(isLogin()){
                        GotoActivity(MessageActivity.class);
                    }else{
                        Toast.makeText(mContext,"登录可查看更多消息",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.iv_my_vip_bg://会员中心
                    GotoActivity(MyVipActivity.class);
                    break;
                case R.id.iv_user_head://用户个人信息
                    GotoActivity(MyUserCenterActivity.class);
                    break;
                case R.id.tv_user_wallet://用户钱包
                    MyWalletActivity.startActivity(getContext());
                    break;
                // Both order entries open the same screen: my_order falls through to tv_order.
                case R.id.my_order://全部订单
                case R.id.tv_order://全部订单
                    GotoActivity(MyOrderActivity.class);
                    break;
                case R.id.tv_wdkc://我的课程
                    GotoActivity(MyCourseActivity.class);
                    break;
                case R.id.tv_wdsc://我的收藏
                    GotoActivity(MyCollectionActivity.class);
                    break;
                case R.id.tv_my_ct://我的错题
                    GotoActivity(MyCuoTiActivity.class);
                    break;
                case R.id.tv_contract://签署合同
                    GotoActivity(MyContractActivity.class);
                    break;
                case R.id.tv_coupon://我的优惠券
                    GotoActivity(MyCouponActivity.class);
                    break;
                case R.id.tv_invoice://我的发票
                    GotoActivity(MyInvoiceActivity.class);
                    break;
                case R.id.tv_about://关于我们
                    GotoActivity(AboutUsActivity.class);
                    break;
                case R.id.tv_settings://系统设置
                    GotoActivity(SettingsActivity.class);
                    break;
                case R.id.tv_data://学习资料
                    GotoActivity(XueXiActivity.class);
                    break;
                case R.id.tv_user_center://用户社区中心
                    // The forum user centre is started with a plain Intent rather than through
                    // GotoActivity.
                    startActivity(new Intent(mContext, ForumUserCentreActivity.class));
                    break;
            }
        }else{
            GotoActivity(LoginActivity.class);
        }
    }
}
