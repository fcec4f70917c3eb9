/*
 * Binds purchasable video courses to the course list row layout. It writes the title, project,
 * tags, price and a lesson-count line, hides the enrolment count and loads a rounded cover image.
 */
package com.melsatia.zxxx.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.CourseBean;
import com.oblato.utillibrary.DensityUtils;

public class CourseBuyListVideoAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public CourseBuyListVideoAdapter() {
        super(R.layout.item_course_buy_list_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        // The time line is built from the chapter count and total hours. For example, 12 chapters
        // and 6 hours give "|   12节课  共6小时".
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_project, item.getProject_name())
                .setText(R.id.tv_hint, item.getTags())
                .setText(R.id.tv_money, item.getPrice())
                .setText(R.id.tv_bm_number, String.format("%s人已报名", item.getBuyed()))
                .setText(R.id.tv_time, String.format("|   %s节课  共%s小时", item.getChapter_number(), item.getAll_times()));
        // The enrolment count is set above but then hidden, so this list never shows it.
        helper.setGone(R.id.tv_bm_number,true);

        // The 5 dp radius is converted to pixels. The image is center-cropped first and then its
        // corners are rounded.
        RoundedCorners roundedCorners = new RoundedCorners(DensityUtils.dpToPx(getContext(), 5));
        Glide.with(getContext()).load(item.getPicture()).apply(new RequestOptions().transform(new CenterCrop(), roundedCorners)).into((ImageView) helper.getView(R.id.iv_img));


    }
}
