/*
 * Settings screen with three actions, all handled in onClick. One shows a cache-cleared message,
 * one opens FeedbackActivity, and one logs the user out. Logging out removes the stored user keys
 * from the default MMKV store, sets isLogin to false, closes MainActivity, opens LoginActivity and
 * finishes this screen.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.activity.main.MainActivity;
import com.melsatia.zxxx.activity.user.LoginActivity;
import com.oblato.utillibrary.ActivityUtils;

public class SettingsActivity extends BaseActivity {
    @Override
    public void initView() {
        setContentView(R.layout.activity_settings);
    }

    @Override
    public void initData() {
        setTitle("设置");
    }

    @OnClick({R.id.tv_clean_cache, R.id.tv_feedback, R.id.bt_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clean_cache: {
                Toast.makeText(mActivity, "缓存清除成功", Toast.LENGTH_SHORT).show();
                break;
            }
            case R.id.tv_feedback:
                showActivity(FeedbackActivity.class);
                break;
            case R.id.bt_exit:
                // Removes each stored user value one key at a time; a key missing from this list
                // stays stored after logout.
                MMKV mmkv = MMKV.defaultMMKV();
                mmkv.remove("uid");
                mmkv.remove("projectid");
                mmkv.remove("projectName");
                mmkv.remove("nickname");
                mmkv.remove("user_head");
                mmkv.remove("user_phone");
                mmkv.encode("isLogin", false);
                // MainActivity is closed before LoginActivity opens, so going back from the login
                // screen does not return to the logged-in main screen.
                ActivityUtils.create().finishActivity(MainActivity.class);
                showActivity(LoginActivity.class);
                finish();
                break;
        }
    }
}
