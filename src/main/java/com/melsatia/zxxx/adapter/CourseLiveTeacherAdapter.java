/*
 * Binds live-course teacher entries into the shared teacher item layout, showing each teacher's
 * name and a circle-cropped avatar loaded by Glide.
 */
package com.melsatia.zxxx.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.MyLiveCourseBean;

public class CourseLiveTeacherAdapter extends BaseQuickAdapter<MyLiveCourseBean.TeacherBean, BaseViewHolder> {

    public CourseLiveTeacherAdapter() {
        super(R.layout.item_course_teacher);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLiveCourseBean.TeacherBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // If the image fails to load, Glide shows the default head icon instead, so a bad or
        // missing URL still leaves a round placeholder in the row.
        Glide.with(getContext()).load(item.getImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.ic_znmk_head)
                .into((ImageView) helper.getView(R.id.iv_head));
    }
}
