package com.melsatia.zxxx.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.user.LoginActivity;

/**
 * One page of the first-run guide: a full-screen image. On the last page a tap on the image ends
 * the guide the same way GuideActivity's skip button does.
 */
public class GuideFragment extends BaseFragment {
    /**
     * GuideActivity shows four pages, numbered 1 to 4.
     */
    private static final int LAST_PAGE = 4;

    private int imageRes;
    private int page;

    public static GuideFragment newInstance(int imageRes, int page) {
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("imageRes", imageRes);
        bundle.putInt("page", page);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            imageRes = bundle.getInt("imageRes");
            page = bundle.getInt("page");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView ivGuide = view.findViewById(R.id.iv_guide);
        ivGuide.setImageResource(imageRes);
        if (page == LAST_PAGE) {
            ivGuide.setOnClickListener(v -> {
                // Same as GuideActivity's skip: the guide is not shown again.
                MMKV.defaultMMKV().encode("init", true);
                startActivity(new Intent(mContext, LoginActivity.class));
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            });
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_guide;
    }
}
