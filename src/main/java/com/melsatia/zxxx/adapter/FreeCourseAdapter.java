/*
 * Binds one free course entry to the item_course_buy_list_video2 row layout. The cover image is
 * center-cropped with rounded corners, the describe line joins month, time and teacher name, and
 * the price slot becomes a blue "立即观看" button.
 */
package com.melsatia.zxxx.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.CheapCourseBean;
import com.oblato.utillibrary.DensityUtils;

/**
 * 类描述：免费课程列表适配类
 */
public class FreeCourseAdapter extends BaseQuickAdapter<CheapCourseBean.DataBean, BaseViewHolder> {

    public FreeCourseAdapter() {
        super(R.layout.item_course_buy_list_video2);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheapCourseBean.DataBean item) {
        // The corner radius is given as 5 dp and converted to pixels, so the rounding looks the
        // same at any screen density.
        RoundedCorners roundedCorners = new RoundedCorners(DensityUtils.dpToPx(getContext(), 5));
        // CenterCrop runs before the rounding, so the corners are cut on the cropped image and not
        // on the original bitmap.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), roundedCorners);
        Glide.with(getContext()).load(item.getPicture())
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_img));

        // getMonth() and getTime() are joined by plain string concatenation with no separator
        // before being put into the format.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_describe, String.format("%s 讲师 %s", item.getMonth() + item.getTime(), item.getTeacher_name()));
        helper.setGone(R.id.tv_bm_number, true);
        helper.setText(R.id.tv_money, "免费");
        helper.setGone(R.id.t1, true);

        // This text replaces the "免费" set a few lines above, so the row shows "立即观看" on the blue
        // background in white.
        helper.setText(R.id.tv_money,"立即观看");
        helper.setBackgroundResource(R.id.tv_money,R.drawable.bg_mrdk_blue);
        helper.setTextColor(R.id.tv_money, ContextCompat.getColor(getContext(),R.color.white));
    }


}
