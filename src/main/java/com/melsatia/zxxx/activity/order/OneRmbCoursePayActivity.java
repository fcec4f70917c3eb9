/*
 * Shows an order for one course, lets the user pick WeChat or Alipay, and starts the chosen
 * payment. On start it registers with EventBus and loads the order by the Intent's id. It stores
 * the order id, price, course id and live flag that payment and the later course launch need. A
 * WxPaySuccess event then opens the course as a live room or a playback room. Registering in
 * initData pairs with unregistering in onDestroy.
 */
package com.melsatia.zxxx.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.bean.OneCoursePayBean;
import com.melsatia.zxxx.bean.WxPayBean;
import com.melsatia.zxxx.bean.WxPaySuccess;
import com.melsatia.zxxx.live.StartLiveRoom;
import com.melsatia.zxxx.live.StartPlayBackRoom;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneRmbCoursePayActivity extends BaseActivity
{

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.iv_wx)
    ImageView mIvWx;
    @BindView(R.id.iv_zfb)
    ImageView mIvZfb;
    @BindView(R.id.tv_money2)
    TextView mTvMoney2;
    @BindView(R.id.tv_wx)
    TextView mTvWx;
    @BindView(R.id.tv_zfb)
    TextView mTvZfb;

    /**
     * 1 selects WeChat and 2 Alipay. WeChat is the default, and the value picks which request
     * payOrder sends.
     */
    private int payType = 1;
    private String mId;
    private String orderId;
    private String price;
    private String cid;
    private int type;
    private int is_jxstatus;

    @Override
    public void initView()
    {
        setContentView(R.layout.activity_one_rmb_course_pay);
    }

    @Override
    public void initData()
    {
        EventBus.getDefault().register(this);
        setTitle("订单详情");
        mId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        getNetData();
    }

    private void getNetData()
    {
        Observable<BaseHttpResult<OneCoursePayBean>> oneCoursePay = mApi.getOneCoursePay(getUserId_2(), mId);
        mHttpUtil.getNetData(mProvider, oneCoursePay, new LoadDialogObserver<BaseHttpResult<OneCoursePayBean>>(){
            @Override
            public void onNext(BaseHttpResult<OneCoursePayBean> baseHttpResult)
            {
                // Any code other than 1 is treated as an order already paid: a toast says so and
                // the screen closes.
                if(baseHttpResult.getCode() == 1){
                    OneCoursePayBean list = baseHttpResult.getList();
                    mTvName.setText(list.getTitle());
                    mTvPrice.setText(list.getPrice());
                    mTvMoney2.setText(list.getPrice());
                    price = list.getPrice();
                    orderId = list.getId();
                    cid = list.getCid();
                    is_jxstatus = list.getIs_jxstatus();
                    MMKV defaultMMKV = MMKV.defaultMMKV();
                    String projectName = defaultMMKV.getString("projectName", "");
                    Map<String, String> map = new HashMap<>();
                    map.put("project", projectName);
                    map.put("title", list.getTitle());
                    map.put("price", list.getPrice());
                }else{
                    Toast.makeText(mActivity, "已付款", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.tv_pay, R.id.tv_wx, R.id.tv_zfb})
    public void onClick(View view)
    {
        switch(view.getId()){
            case R.id.tv_wx:
                // Tapping the option already chosen returns early, leaving the icons untouched.
                if(payType == 1){
                    return;
                }
                payType = 1;
                mIvWx.setImageResource(R.mipmap.ic_select);
                mIvZfb.setImageResource(R.mipmap.ic_no_select);
                break;
            case R.id.tv_zfb:
                if(payType == 2){
                    return;
                }
                payType = 2;
                mIvWx.setImageResource(R.mipmap.ic_no_select);
                mIvZfb.setImageResource(R.mipmap.ic_select);
                break;
            case R.id.tv_pay:
                // orderId stays null until the order loads with code 1, so a pay tap before that,
                // or after a failed load, does nothing.
                if(orderId != null){
                    payOrder();
                }
                break;
            default:
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregistering keeps wxPaySuccess from firing on a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void payOrder()
    {
        if(payType == 1){
            // WeChat path: the server returns prepared payment fields, which are copied into a
            // PayReq and sent through the WeChat SDK for the app id in the reply. The timestamp
            // becomes a string by concatenation.
            mHttpUtil.getNetData(mProvider, mApi.getWxPay(getUserId_2(), cid, "course", null, "", orderId, price), new LoadDialogObserver<BaseHttpResult<WxPayBean>>(true){
                @Override
                public void onNext(BaseHttpResult<WxPayBean> result)
                {
                    WxPayBean bean = result.getList();
                    PayReq payReq = new PayReq();
                    payReq.appId = bean.getAppid();
                    payReq.partnerId = bean.getPartnerid();
                    payReq.prepayId = bean.getPrepayid();
                    payReq.packageValue = bean.getPackageX();
                    payReq.nonceStr = bean.getNoncestr();
                    payReq.timeStamp = bean.getTimestamp() + "";
                    payReq.sign = bean.getSign();
                    WXAPIFactory.createWXAPI(mActivity, bean.getAppid()).sendReq(payReq);
                }
            });
        }else{
            // Alipay path: the server returns an order string, which is handed to PayTask.
            mHttpUtil.getNetData(mProvider, mApi.getAlipay(getUserId_2(), cid, "course", null, "", orderId, price), new LoadDialogObserver<BaseHttpResult<String>>(true){
                @Override
                public void onNext(BaseHttpResult<String> result)
                {
                    // payV2 blocks until the Alipay flow ends, so it runs on its own thread.
                    new Thread(() -> new PayTask(mActivity).payV2(result.getList(), true)).start();
                }
            });
        }
    }

    /**
     * 微信支付成功，进入课程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(WxPaySuccess wxPaySuccess)
    {
        // Runs on the main thread because skipCourse starts activities. It uses the cid and
        // is_jxstatus saved by the order load, so an event before that load finishes passes null
        // and 0.
        skipCourse(is_jxstatus, cid);
    }

    /**
     * 跳转课程
     */
    private void skipCourse(int isOnline, String courseId)
    {
        // is_jxstatus of 1 opens the live room. Any other value, 0 included, opens playback with
        // two empty strings for its extra arguments.
        if(isOnline == 1){
            StartLiveRoom.startLiveRoom(mActivity, courseId, 4, getUserId_2(), mApi, mHttpUtil, mProvider);
        }else {
            StartPlayBackRoom.startPlayBackRoom(mActivity, courseId, "", "", 4, getUserId_2(), mApi, mHttpUtil, mProvider);
        }
    }
}
