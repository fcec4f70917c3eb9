/*
 * Fills the shared teacher item layout for a course's teacher list, putting each teacher's name in
 * the text view and a circle-cropped photo in the head image.
 */
package com.melsatia.zxxx.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.CourseBean;

public class CourseTeacherAdapter extends BaseQuickAdapter<CourseBean.TeacherListBean, BaseViewHolder> {

    public CourseTeacherAdapter() {
        super(R.layout.item_course_teacher);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean.TeacherListBean item) {
        helper.setText(R.id.tv_name, item.getTeacher_name());
        // No placeholder or error drawable is requested here, unlike in the live and video
        // variants, so a failed load shows no fallback head icon.
        Glide.with(getContext()).load(item.getTeacher_pic())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.iv_head));
    }
}
