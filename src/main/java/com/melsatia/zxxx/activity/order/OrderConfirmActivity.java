/*
 * Shows the confirmation screen for one order, picked by the "id" and "oid" extras, and takes the
 * user through choosing an address, a discount code, an exchange-code coupon and a payment channel
 * before paying. initData loads the order, and setUiData stores orderId, price, orderNumber,
 * agreement and id1, which payOrder and the three success paths read later, so paying relies on
 * that load having finished. The discount and coupon flows overwrite the shared price and
 * coupon_id fields, and every payment request reads coupon_id. WeChat success arrives as an
 * EventBus event, Alipay success through mHandler, and balance success in its own response, and
 * each one opens OrderPaySuccessActivity and finishes this screen.
 */
package com.melsatia.zxxx.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.activity.home.SelectDiscountActivity;
import com.melsatia.zxxx.activity.my.MyAddressActivity;
import com.melsatia.zxxx.bean.DiscountPriceBean;
import com.melsatia.zxxx.bean.ExchangeCoupon;
import com.melsatia.zxxx.bean.OrderInfoBean;
import com.melsatia.zxxx.bean.PayResultBean;
import com.melsatia.zxxx.bean.WxPayBean;
import com.melsatia.zxxx.bean.WxPaySuccess;
import com.melsatia.zxxx.fragment.ExchangeCouponDialogFragment;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;
import com.oblato.utillibrary.DensityUtils;

import io.reactivex.Observable;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单页
 */
public class OrderConfirmActivity extends BaseActivity {

    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.address_view)
    View mAddressView;
    @BindView(R.id.tv_ignore_1)
    TextView mTvIgnore1;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_order_name)
    TextView mTvOrderName;
    @BindView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @BindView(R.id.tv_yhj)
    TextView mTvYhj;
    @BindView(R.id.tv_order_zj)
    TextView mTvOrderZj;
    @BindView(R.id.tv_zj)
    TextView mTvZj;
    @BindView(R.id.tv_sfk)
    TextView mTvSfk;
    @BindView(R.id.tv_wx)
    TextView mTvWx;
    @BindView(R.id.tv_zfb)
    TextView mTvZfb;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_info1)
    TextView mTvInfo1;
    @BindView(R.id.tv_info2)
    TextView mTvInfo2;
    @BindView(R.id.tv_info3)
    TextView mTvInfo3;
    @BindView(R.id.tv_money2)
    TextView mTvMoney2;
    @BindView(R.id.iv_wx)
    ImageView mIvWx;
    @BindView(R.id.iv_zfb)
    ImageView mIvZfb;
    @BindView(R.id.iv_ye)
    ImageView iv_ye;
    /**
     * Both come from the launching intent and are null if the caller left them out; id is also
     * sent to the discount picker and to the WeChat and Alipay requests.
     */
    private String id, oid;
    /**
     * Filled by setUiData; price is later replaced by the discounted pay price in onActivityResult
     * and is parsed with Float.parseFloat whenever a coupon amount is subtracted.
     */
    private String orderNumber, orderId, price;
    /**
     * Code returned by SelectDiscountActivity under "make"; it stays null until a discount is
     * chosen and is passed as-is to the WeChat and Alipay requests.
     */
    private String discountMake;
    /**
     * Payment channel: 1 WeChat, 2 Alipay, 3 balance. It starts at WeChat, and onClick changes it
     * together with the three check icons so exactly one icon shows as selected.
     */
    private int payType = 1;
    /**
     * Gets the same getId value as orderId and is forwarded as the "id" extra to the success
     * screen.
     */
    private String id1;
    /**
     * Forwarded as the "type" extra on every success path.
     */
    private int agreement;
    @BindView(R.id.t5)
    TextView t5;
    /**
     * A non-empty text here means a coupon was already redeemed, and onClick then refuses to open
     * the redeem dialog again.
     */
    @BindView(R.id.coupon_text)
    TextView coupon_text;
    // 兑换码换得的优惠券 id，未使用时为空
    private String coupon_id = "";
    // 兑换码换得的优惠金额
    private String coupon_price;

    @Override
    public void initView() {
        setContentView(R.layout.activity_order_confirm);
    }

    @Override
    public void initData() {
        setTitle("确认订单");
        // getStringExtra returns null for a missing extra, and these values go to getOrderInfo
        // unchecked.
        id = getIntent().getStringExtra("id");
        oid = getIntent().getStringExtra("oid");
        getNetData();
        // Subscribes wxPaySuccess to WxPaySuccess events; onDestroy undoes this.
        EventBus.getDefault().register(this);
    }

    /**
     * 获取网络数据
     */
    private void getNetData() {
        Observable<BaseHttpResult<OrderInfoBean>> observable = mApi.getOrderInfo(getUserId_2(), id, oid);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<OrderInfoBean>>() {
            @Override
            public void onNext(BaseHttpResult<OrderInfoBean> infoBean) {
                // Code 0 means failure: the server message is shown and the screen closes. Any
                // other code is treated as success and the list payload is rendered.
                if (infoBean.getCode() == 0) {
                    Toast.makeText(mActivity, infoBean.getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    OrderInfoBean orderInfoBean = infoBean.getList();
                    setUiData(orderInfoBean);
                }
            }
        });
    }

    /**
     * Writes the same undiscounted price into all four price labels and caches the fields that
     * payment and the success screen read later.
     */
    private void setUiData(OrderInfoBean orderInfoBean) {
        mTvOrderNumber.setText(String.format("订单：%s", orderInfoBean.getTrade_no()));
        mTvAddress.setText(orderInfoBean.getLocation());
        mTvOrderName.setText(orderInfoBean.getTitle());
        mTvInfo1.setText(orderInfoBean.getIntroduce());
        mTvInfo2.setText(String.format("选择类型：%s", orderInfoBean.getTypes()));
        mTvInfo3.setText("购买数量：1");
        mTvAllPrice.setText(orderInfoBean.getPrice());
        mTvZj.setText(orderInfoBean.getPrice());
        mTvSfk.setText(orderInfoBean.getPrice());
        mTvMoney2.setText(orderInfoBean.getPrice());
        // The 5 dp radius is converted to pixels for the device density, and the image is
        // center-cropped before its corners are rounded.
        RoundedCorners roundedCorners = new RoundedCorners(DensityUtils.dpToPx(mActivity, 5));
        Glide.with(mActivity).load(orderInfoBean.getPicture()).apply(new RequestOptions().transform(new CenterCrop(), roundedCorners)).into(mIvImg);
        orderId = orderInfoBean.getId();
        price = orderInfoBean.getPrice();
        orderNumber = orderInfoBean.getTrade_no();
        agreement = orderInfoBean.getAgreement();
        id1 = orderInfoBean.getId();
    }

    /**
     * One handler for seven views; each payment-method case returns early when that method is
     * already selected, which avoids redundant icon updates.
     */
    @OnClick({R.id.t2, R.id.tv_wx, R.id.tv_zfb, R.id.tv_ye, R.id.tv_pay, R.id.address_view, R.id.t5})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.address_view:
                // 选择收货地址
                intent = new Intent(mActivity, MyAddressActivity.class);
                intent.putExtra("isSelect", true);
                startActivityForResult(intent, 1998);
                break;
            case R.id.t2:
                // 使用优惠券
                intent = new Intent(mActivity, SelectDiscountActivity.class);
                intent.putExtra("id", id);
                startActivityForResult(intent, 2000);
                break;
            case R.id.t5:
                // Only one exchange coupon is allowed per visit, because the coupon text stays
                // filled after a successful redemption.
                if (!TextUtils.isEmpty(coupon_text.getText().toString())){
                    ToastUtils.s(this, "已选择优惠券");
                    return;
                }
                couponDialog();
                break;
            case R.id.tv_wx:
                // 微信
                if (payType == 1) {
                    return;
                } else {
                    payType = 1;
                    mIvWx.setImageResource(R.mipmap.ic_select);
                    mIvZfb.setImageResource(R.mipmap.ic_no_select);
                    iv_ye.setImageResource(R.mipmap.ic_no_select);
                }
                break;
            case R.id.tv_zfb:
                // 支付宝
                if (payType == 2) {
                    return;
                } else {
                    payType = 2;
                    mIvWx.setImageResource(R.mipmap.ic_no_select);
                    iv_ye.setImageResource(R.mipmap.ic_no_select);
                    mIvZfb.setImageResource(R.mipmap.ic_select);
                }
                break;
            case R.id.tv_ye:
                // 余额
                if (payType == 3) {
                    return;
                } else {
                    payType = 3;
                    mIvWx.setImageResource(R.mipmap.ic_no_select);
                    iv_ye.setImageResource(R.mipmap.ic_select);
                    mIvZfb.setImageResource(R.mipmap.ic_no_select);
                }
                break;
            // Pays through the channel currently stored in payType.
            case R.id.tv_pay:
                // 支付
                payOrder();
                break;
        }
    }

    /**
     * When the dialog reports empty input it shows a hint and stays open. Otherwise it starts the
     * redeem request and closes without waiting for the result.
     */
    private void couponDialog() {
        ExchangeCouponDialogFragment fragment = ExchangeCouponDialogFragment.newInstance();
        fragment.setShareOnClickListener(showText -> {
            if (TextUtils.isEmpty(showText)) {
                ToastUtils.s(this, "请输入兑换码");
                return;
            } else {
                couponDate(showText);
                fragment.dismiss();
            }
        });
        fragment.show(getSupportFragmentManager(), "");
    }

    private void couponDate(String coupon) {
        // Redeems the entered exchange code on the server.
        Observable<BaseHttpResult<ExchangeCoupon>> observable = mApi.couponChange(coupon);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<ExchangeCoupon>>(true) {
            @Override
            public void onNext(BaseHttpResult<ExchangeCoupon> exchangeCoupon) {
                ExchangeCoupon bean = exchangeCoupon.getList();
                // Here success is code 1. The payable label becomes price minus the coupon,
                // computed as floats: a price of "100" and a coupon of "20" shows "￥80.0".
                if (1 == exchangeCoupon.getCode()) {
                    coupon_id = bean.id;
                    coupon_price = bean.price;
                    coupon_text.setText("优惠 ￥" + bean.price + "元");
                    mTvMoney2.setText("￥" + ( Float.parseFloat(price) - Float.parseFloat(bean.price)));
                } else {
                    // A failed redemption clears coupon_id, so later payments send an empty coupon
                    // id.
                    coupon_id = "";
                    ToastUtils.s(OrderConfirmActivity.this, exchangeCoupon.getMsg());
                }
            }
        });

    }

    /**
     * 支付订单
     */
    private void payOrder() {
        //  支付方式，1微信，2支付宝，3余额
        if (payType == 1) {
            // 微信支付
            Observable<BaseHttpResult<WxPayBean>> observable = mApi.getWxPay(getUserId_2(), id, "course", discountMake, coupon_id, orderId, price);
            // WeChat: the server returns prepay parameters that are copied into a PayReq, with the
            // numeric timestamp turned into a string. The outcome is not handled here but arrives
            // later as a WxPaySuccess event.
            mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<WxPayBean>>(true) {
                @Override
                public void onNext(BaseHttpResult<WxPayBean> wxPayBeanBaseHttpResult) {
                    WxPayBean wxPayBean = wxPayBeanBaseHttpResult.getList();
                    // The API handle is created with the appid taken from the server response, not
                    // from a local constant.
                    IWXAPI api = WXAPIFactory.createWXAPI(mActivity, wxPayBean.getAppid());
                    PayReq payReq = new PayReq();
                    payReq.appId = wxPayBean.getAppid();
                    payReq.partnerId = wxPayBean.getPartnerid();
                    payReq.prepayId = wxPayBean.getPrepayid();
                    payReq.packageValue = wxPayBean.getPackageX();
                    payReq.nonceStr = wxPayBean.getNoncestr();
                    payReq.timeStamp = wxPayBean.getTimestamp() + "";
                    payReq.sign = wxPayBean.getSign();
                    api.sendReq(payReq);
                }
            });
        } else if (payType == 2) {
            // 支付宝
            Observable<BaseHttpResult<String>> observable = mApi.getAlipay(getUserId_2(), id, "course", discountMake, coupon_id, orderId, price);
            // Alipay: the server returns a signed order string. payV2 blocks until the user
            // finishes, so it runs on a new thread, and its result map goes back through mHandler
            // with what = 1.
            mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<String>>(true) {
                @Override
                public void onNext(BaseHttpResult<String> stringBaseHttpResult) {
                    String sign = stringBaseHttpResult.getList();
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(mActivity);
                            // The true argument asks the SDK to show its own loading indicator
                            // while it starts.
                            Map<String, String> result = alipay.payV2(sign, true);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            });
        } else {
            // 余额
            Observable<BaseHttpResult<String>> observable = mApi.getYe(getUserId_2(), orderId, coupon_id);
            // Balance: only the user, orderId and coupon_id are sent, not price or discountMake.
            // Code 1 means the balance was charged.
            mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<String>>(true) {
                @Override
                public void onNext(BaseHttpResult<String> stringBaseHttpResult) {
                    if (stringBaseHttpResult.getCode() == 1) {
                        Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mActivity, OrderPaySuccessActivity.class);
                        intent.putExtra("orderId", orderNumber);
                        intent.putExtra("title", mTvOrderName.getText().toString());
                        intent.putExtra("payment", "余额支付");
                        intent.putExtra("type", agreement);
                        // Passes the label text as shown, so it includes the "￥" prefix only when
                        // a coupon was applied.
                        intent.putExtra("price", mTvMoney2.getText().toString());
                        intent.putExtra("id", id1);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(mActivity, "" + stringBaseHttpResult.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * 结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1998 and 2000 match the ones used in onClick. data is read without a null
        // check once RESULT_OK is received.
        if (requestCode == 1998 && resultCode == Activity.RESULT_OK) {
            // 选择收货地址
            String address = data.getStringExtra("title");
            // The chosen address only updates the label and is not stored or sent with any payment
            // request.
            mTvAddress.setText(address);
        } else if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            // 优惠码回调
            discountMake = data.getStringExtra("make");
            // 请求接口后设置费用显示
            Observable<BaseHttpResult<DiscountPriceBean>> observable = mApi.getDiscountPrice(getUserId_2(), id, "course", discountMake);
            // The server recomputes the pay price for the chosen code, and price is overwritten so
            // later payments use it. If a coupon is also active, the coupon is subtracted from the
            // new price: a pay price of "80" with coupon "20" shows "￥60.0".
            mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<DiscountPriceBean>>() {
                @Override
                public void onNext(BaseHttpResult<DiscountPriceBean> bean) {
                    DiscountPriceBean priceBean = bean.getList();
                    price = priceBean.getPay_price();
                    mTvSfk.setText(priceBean.getPay_price());
                    if (TextUtils.isEmpty(coupon_id)) {
                        mTvMoney2.setText(priceBean.getPay_price());
                    } else {
                        mTvMoney2.setText("￥" + (Float.parseFloat(price) - Float.parseFloat(coupon_price)));
                    }
                    // The server-supplied difference is shown as a negative amount.
                    mTvYhj.setText("-" + priceBean.getChajia());
                }
            });
        }
    }

    /**
     * 微信支付成功，跳转界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(WxPaySuccess wxPaySuccess) {
        // Runs on the main thread because of ThreadMode.MAIN, so it can read views and start the
        // activity directly.
        Intent intent = new Intent(mActivity, OrderPaySuccessActivity.class);
        intent.putExtra("orderId", orderNumber);
        intent.putExtra("title", mTvOrderName.getText().toString());
        intent.putExtra("payment", "微信支付");
        intent.putExtra("type", agreement);
        intent.putExtra("price", mTvMoney2.getText().toString());
        intent.putExtra("id", id1);
        startActivity(intent);
        finish();
    }

    /**
     * 销毁时注销 EventBus
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    //支付宝通知
    private Handler mHandler = new Handler(new Handler.Callback() {
        // The callback runs on the Looper of the thread that built this field, which is the
        // activity's main thread, so the Alipay result can touch views.
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                // msg.obj is always the Map that the pay thread posted with what = 1.
                PayResultBean payResult = new PayResultBean((Map<String, String>) msg.obj);
                payResult.getResult();
                // 返回码
                String resultStatus = payResult.getResultStatus();
                Log.e("resultStatus",resultStatus);
                // 返回成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mActivity, OrderPaySuccessActivity.class);
                    intent.putExtra("orderId", orderNumber);
                    intent.putExtra("title", mTvOrderName.getText().toString());
                    intent.putExtra("payment", "支付宝");
                    intent.putExtra("type", agreement);
                    intent.putExtra("price", mTvMoney2.getText().toString());
                    intent.putExtra("id", id1);
                    startActivity(intent);
                    finish();
                }
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });
}
