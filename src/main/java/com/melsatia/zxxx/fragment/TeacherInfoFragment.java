/*
 * Shows one teacher's name, description and photo, taken from the LiveInfoBean passed as the
 * "data" fragment argument. The photo is loaded asynchronously and cropped to a circle.
 */
package com.melsatia.zxxx.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.LiveInfoBean;

public class TeacherInfoFragment extends BaseFragment {
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Without arguments the views keep their layout content. When arguments exist, the bean is
        // expected under "data" and to carry a teacher.
        if (bundle != null) {
            LiveInfoBean liveInfoBean = bundle.getParcelable("data");
            LiveInfoBean.TeacherBean teacherBean = liveInfoBean.getTeacher();
            mTvName.setText(teacherBean.getName());
            mTvDesc.setText(teacherBean.getDesc());
            // bitmapTransform applies the circle crop to the loaded image before it is shown in
            // mIvImg.
            Glide.with(mContext).load(teacherBean.getPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvImg);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_teacher_info;
    }

}
