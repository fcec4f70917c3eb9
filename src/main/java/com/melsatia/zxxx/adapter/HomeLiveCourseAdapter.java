/*
 * Binds live-course entries to rows. Each row loads the teacher picture with center crop and 5dp
 * rounded corners, builds a "teacher·course" title and shows the trailer time with its text up to
 * "年" removed. It chooses the background art and button label from start_type: 1 live now, 2
 * starting soon, 3 book now, 4 booked. Values 2 and 4 share one background.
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
import com.melsatia.zxxx.bean.HomeListLiveCourseBean;
import com.oblato.utillibrary.DensityUtils;

public class HomeLiveCourseAdapter extends BaseQuickAdapter<HomeListLiveCourseBean, BaseViewHolder> {
    public HomeLiveCourseAdapter() {
        super(R.layout.item_home_course_live_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListLiveCourseBean item) {
        int radius = DensityUtils.dpToPx(getContext(), 5);
        RoundedCorners roundedCorners = new RoundedCorners(radius);
        // Transforms run in order: the image is cropped first, so the corners are rounded on the
        // final cropped bounds.
        Glide.with(getContext()).load(item.getTearch_pic()).apply(new RequestOptions().transform(new CenterCrop(),roundedCorners)).into((ImageView) helper.getView(R.id.iv_teacher_head));
        String title = String.format("%s·%s", item.getTearch_name(), item.getCourse_name());
        // A value shaped "X年Y" splits into two parts and shows "Y"; with no "年", more than one, or
        // "年" at the end (trailing empties are dropped), the length is not 2 and time stays empty.
        String[] split = item.getTrailertime().split("年");
        String time = "";
        if (split.length == 2) {
            time = split[1];
        }
        helper.setText(R.id.tv_teacher_title, title)
        .setText(R.id.tv_time, time)
        .setText(R.id.tv_live_describe, item.getTitle());
        // Only values 1 to 4 are handled; any other value leaves the background and button text
        // this recycled holder showed last.
        if (item.getStart_type() == 1) {// 正在直播中
            helper.setImageResource(R.id.iv_bg, R.mipmap.ic_home_live_start);
            helper.setText(R.id.tv_button, "正在直播");

        } else if (item.getStart_type() == 2) {// 即将开始
            helper.setImageResource(R.id.iv_bg, R.mipmap.ic_home_jjks);
            helper.setText(R.id.tv_button, "即将开始");
        }else if (item.getStart_type() == 3) {// 立即预约
            helper.setImageResource(R.id.iv_bg, R.mipmap.ic_home_llyy);
            helper.setText(R.id.tv_button, "立即预约");
        }else if (item.getStart_type() == 4) {// 已预约
            helper.setImageResource(R.id.iv_bg, R.mipmap.ic_home_jjks);
            helper.setText(R.id.tv_button, "已预约");
        }
    }
}
