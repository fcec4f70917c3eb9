/*
 * Binds study-history rows with a cover image that is center-cropped and then given rounded
 * corners, a title, the trailertime text and the percent value after a fixed "learned" prefix.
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
import com.melsatia.zxxx.bean.StudyHistoryBean;
import com.oblato.utillibrary.DensityUtils;

public class StudyLiveHistoryAdapter extends BaseQuickAdapter<StudyHistoryBean, BaseViewHolder> {

    public StudyLiveHistoryAdapter() {
        super(R.layout.item_study_history_live);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyHistoryBean item) {

        // 设置圆角
        RoundedCorners roundedCorners = new RoundedCorners(DensityUtils.dpToPx(getContext(), 5));
        // The crop runs before the corner rounding, so the corners fit the image view's shape.
        Glide.with(getContext()).load(item.picture).apply(new RequestOptions().transform(new CenterCrop(), roundedCorners)).into((ImageView) helper.getView(R.id.iv_img));

        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_describe, item.trailertime)
                .setText(R.id.tv_money, String.format("已学%s", item.percent));
    }
}
