/*
 * Static screen that sets its title and fills the app-name field from the string resource.
 */
package com.melsatia.zxxx.activity.my;

import android.widget.TextView;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;

/**
 * 关于我们：应用名和一行简介。
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public void initData() {
        setTitle("关于我们");
        TextView tvAppName = findViewById(R.id.tv_app_name);
        tvAppName.setText(R.string.app_name);
    }
}
