/*
 * Order detail screen: initData reads the "id" and "type" extras and requests that order for the
 * current user and project. On a reply with code 1 it fills every view from OrderDetailsBean, and
 * any other code shows a failure toast. Several fields are shown twice: the pay price, the create
 * time and the finish time each fill two views.
 */
package com.melsatia.zxxx.activity.my;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.bean.OrderDetailsBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;
import com.oblato.utillibrary.DensityUtils;

import io.reactivex.Observable;

public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_order_money2)
    TextView mTvOrderMoney2;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_order_start_time)
    TextView mTvOrderStartTime;
    @BindView(R.id.tv_order_pay_time)
    TextView mTvOrderPayTime;
    @BindView(R.id.tv_order_send_time)
    TextView mTvOrderSendTime;
    @BindView(R.id.tv_order_complete_time)
    TextView mTvOrderCompleteTime;
    @BindView(R.id.tv_order_name)
    TextView mTvOrderName;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.tv_order_money)
    TextView mTvOrderMoney;

    @Override
    public void initView() {
        setContentView(R.layout.activity_order_details);
    }

    @Override
    public void initData() {
        setTitle("订单详情");
        // A missing "type" extra turns into "0", and a missing "id" extra is passed on as null.
        getNetData(getIntent().getStringExtra("id"), getIntent().getIntExtra("type", 0) + "");
    }


    //获取网络数据
    private void getNetData(String courseId, String type) {
        // The id extra is sent as the course id, along with the user and project ids.
        Observable api = mApi.getMyOrderDetails(getUserId_2(), getProjectId(), courseId, type);
        mHttpUtil.getNetData(mProvider, api, new LoadDialogObserver<BaseHttpResult<OrderDetailsBean>>() {
            @Override
            public void onNext(BaseHttpResult<OrderDetailsBean> t) {
                // Only code 1 counts as success; the bean is read only in this branch.
                if (t.getCode() == 1) {
                    OrderDetailsBean data = t.getList();
                    if (data.getPay_status() == 1) {
                        mTvStatus.setText("您已成功购买！");//1已支付  0未支付   其他 已取消
                    } else if (data.getPay_status() == 0) {
                        mTvStatus.setText("等待付款！");
                    } else {
                        mTvStatus.setText("已取消");
                    }
                    // The image is center-cropped first and then given 5dp rounded corners, so the
                    // corners are cut from the cropped image and the view's edges line up with
                    // them.
                    RoundedCorners roundedCorners = new RoundedCorners(DensityUtils.dpToPx(mActivity, 5.0F));
                    RequestOptions options = new RequestOptions()
                            .transform(new CenterCrop(), roundedCorners);
                    Glide.with((Activity) mActivity)
                            .load(data.getPicture())
                            .apply(options)
                            .into(mIvImg);
                    mTvOrderName.setText(data.getTitle());
                    mTvIntroduce.setText(data.getIntroduce());
                    // The same pay price fills both money views.
                    mTvOrderMoney.setText(data.getPay_price());
                    mTvOrderMoney2.setText(data.getPay_price());
                    mTvOrderNumber.setText(data.getTrade_no());
                    // Create time also fills the send-time view, and finish time fills both the
                    // pay-time and complete-time views.
                    mTvOrderStartTime.setText(data.getCreate_time());
                    mTvOrderPayTime.setText(data.getFinsh_time());
                    mTvOrderSendTime.setText(data.getCreate_time());
                    mTvOrderCompleteTime.setText(data.getFinsh_time());
                } else {
                    Toast.makeText(mActivity, "获取数据失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
