/*
 * Binds search-result cards with a rounded, center-cropped image, a title, a lecturer line and a
 * time text. The time and lecturer views are visible only when type is 1. start_times is written
 * raw first. If it parses as a long, it is replaced by TimeUtil.getFormatTime with the pattern
 * "MM-dd HH:mm", and if parsing fails the raw text stays.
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
import com.melsatia.zxxx.bean.DrawContentBean;
import com.oblato.utillibrary.DensityUtils;
import com.oblato.utillibrary.TimeUtil;

public class StudyLiveAdapter2 extends BaseQuickAdapter<DrawContentBean, BaseViewHolder> {

    public StudyLiveAdapter2() {
        super(R.layout.item_search_study_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrawContentBean item) {
        // 设置圆角
        RoundedCorners roundedCorners = new RoundedCorners(DensityUtils.dpToPx(getContext(), 5));
        Glide.with(getContext()).load(item.picture).apply(new RequestOptions().transform(new CenterCrop(), roundedCorners)).into((ImageView) helper.getView(R.id.iv_img));

        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_describe, String.format("讲师 %s", item.teacher));
        // The raw value is set first so it remains as a fallback when it cannot be parsed as a
        // number.
        helper.setText(R.id.tv_money, item.start_times);
        // Visibility is set on every bind so recycled views do not keep the previous row's state.
        helper.setVisible(R.id.tv_money, 1 == item.type);
        helper.setVisible(R.id.tv_describe, 1 == item.type);


        if (item.start_times != null) {
            try {
                // Long.parseLong throws NumberFormatException for text that is not a whole number,
                // which leaves the raw text shown.
                String times = TimeUtil.getFormatTime(Long.parseLong(item.start_times), "MM-dd HH:mm");
                helper.setText(R.id.tv_money, times);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
