/*
 * Shows the membership page; initData only sets the title and loads no data. A tap on the button
 * hides the prompt text, number and button and shows the two membership time views instead.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;

public class MyVipActivity extends BaseActivity {

    @BindView(R.id.tv_ignore_1)
    TextView mTvIgnore1;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_ignore_2)
    TextView mTvIgnore2;
    @BindView(R.id.tv_button)
    TextView mTvButton;
    @BindView(R.id.tv_vip_time)
    TextView mTvVipTime;
    @BindView(R.id.tv_vip_time2)
    TextView mTvVipTime2;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_vip);
    }

    @Override
    public void initData() {
        setTitle("会员中心");
    }

    @OnClick(R.id.tv_button)
    public void onClick() {
        mTvIgnore1.setVisibility(View.GONE);
        mTvNumber.setVisibility(View.GONE);
        mTvIgnore2.setVisibility(View.GONE);
        mTvButton.setVisibility(View.GONE);
        mTvVipTime.setVisibility(View.VISIBLE);
        mTvVipTime2.setVisibility(View.VISIBLE);
    }
}
