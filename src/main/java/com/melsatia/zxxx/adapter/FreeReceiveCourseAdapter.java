/*
 * Binds free-to-claim courses to item_free_course rows. The cover is loaded rounded, the part of
 * the trailer time after "年" is shown in the price slot, the describe line is hidden, and is_allow
 * picks between a claim button and a gray claimed one.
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
import com.melsatia.zxxx.bean.FreeCourseBean;
import com.oblato.utillibrary.DensityUtils;

/**
 * 类描述：免费领取的课程适配类
 */

public class FreeReceiveCourseAdapter extends BaseQuickAdapter<FreeCourseBean.DataBean, BaseViewHolder> {

    public FreeReceiveCourseAdapter() {
        super(R.layout.item_free_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeCourseBean.DataBean item) {
        // 5 dp is converted to pixels for the corner radius, and CenterCrop runs first so the
        // rounding applies to the cropped image.
        RoundedCorners roundedCorners = new RoundedCorners(DensityUtils.dpToPx(getContext(), 5));
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), roundedCorners);
        Glide.with(getContext()).load(item.getPicture())
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_img));
        // Only a string with exactly one "年" and text after it yields a value. "A年B" gives "B". A
        // string with no "年", one ending in "年" (the trailing empty part is dropped) or one with
        // two "年" gives "".
        String[] parts = item.getTrailertime().split("年");
        String time = "";
        if (parts.length == 2){
            time = parts[1];
        }
        // tv_money holds the trimmed time here, not a price.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_describe, "")
                .setText(R.id.tv_money, time);
        // The describe line is both emptied and hidden, so it takes no space in the row.
        helper.setGone(R.id.tv_describe, true);

        // is_allow 0 shows the yellow "免费领取" button. Any other value shows the gray "已经领取" state.
        if (item.getIs_allow() == 0) {
            helper.setImageResource(R.id.iv_bg, R.mipmap.ic_free_yeellow_button);
            helper.setText(R.id.tv_button, "免费领取");
        } else {
            helper.setImageResource(R.id.iv_bg, R.mipmap.ic_free_course_gray);
            helper.setText(R.id.tv_button, "已经领取");
        }
    }
}
