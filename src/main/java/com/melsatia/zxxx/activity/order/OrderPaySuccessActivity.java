/*
 * Fills the order fields from intent extras, each shown after its label. It links to the order
 * list, and shows a sign-agreement button only for orders flagged as needing one.
 */
package com.melsatia.zxxx.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.activity.my.MyOrderActivity;

/**
 * 支付成功页：显示订单号、课程名、支付方式和金额。需要签署协议的订单（"type" 为 1，来自
 * OrderInfoBean.getAgreement()）另有“去签署协议”按钮，带订单 id（extra "id"）进入实名认证。
 */
public class OrderPaySuccessActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_order_pay_success);
    }

    @Override
    public void initData() {
        setTitle("支付成功");
        Intent data = getIntent();
        // Read once here and captured by the sign button's listener.
        String id = data.getStringExtra("id");
        ((TextView) findViewById(R.id.tv_order_id)).setText("订单编号：" + nonNull(data.getStringExtra("orderId")));
        ((TextView) findViewById(R.id.tv_order_title)).setText("订单名称：" + nonNull(data.getStringExtra("title")));
        ((TextView) findViewById(R.id.tv_payment)).setText("支付方式：" + nonNull(data.getStringExtra("payment")));
        ((TextView) findViewById(R.id.tv_price)).setText("支付金额：" + nonNull(data.getStringExtra("price")));

        // Opens the order list through the base screen's skipActivity.
        findViewById(R.id.tv_order).setOnClickListener(v -> skipActivity(MyOrderActivity.class));
        View tvSign = findViewById(R.id.tv_sign);
        // A missing "type" defaults to 0, which hides the sign button.
        if (data.getIntExtra("type", 0) == 1) {
            tvSign.setVisibility(View.VISIBLE);
            tvSign.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, AuthenticationActivity.class);
                intent.putExtra("id", id);
                skipActivity(intent);
            });
        } else {
            tvSign.setVisibility(View.GONE);
        }
    }

    /**
     * Turns a missing extra into "", so a label shows an empty value instead of the text "null"
     * that string concatenation would give.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
