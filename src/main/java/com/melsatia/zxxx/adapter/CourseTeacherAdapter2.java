/*
 * Renders video-course teacher entries in the same teacher item layout that the course and live
 * adapters use: name text plus a round avatar from the image URL.
 */
package com.melsatia.zxxx.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.MyVideoCourseBean;

public class CourseTeacherAdapter2 extends BaseQuickAdapter<MyVideoCourseBean.TeacherBean, BaseViewHolder> {

    public CourseTeacherAdapter2() {
        super(R.layout.item_course_teacher);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVideoCourseBean.TeacherBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // CircleCrop runs as a bitmap transform before display, and the error drawable replaces
        // the avatar when the URL fails to load.
        Glide.with(getContext()).load(item.getImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.ic_znmk_head)
                .into((ImageView) helper.getView(R.id.iv_head));
    }
}
