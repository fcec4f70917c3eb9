/*
 * Binds today's live sessions into the same row layout as the history list, putting trailertime in
 * the describe view and the live duration after a fixed prefix in the money view. It also gives
 * every row the same watch-live button label.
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
import com.melsatia.zxxx.bean.TodayLiveBean;
import com.oblato.utillibrary.DensityUtils;

public class StudyLiveTodayAdapter extends BaseQuickAdapter<TodayLiveBean, BaseViewHolder> {

    public StudyLiveTodayAdapter() {
        super(R.layout.item_study_history_live);
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayLiveBean item) {

        // 设置圆角
        RoundedCorners roundedCorners = new RoundedCorners(DensityUtils.dpToPx(getContext(), 5));
        // Same image handling as the history rows, with the crop first and then rounded corners.
        Glide.with(getContext()).load(item.picture).apply(new RequestOptions().transform(new CenterCrop(), roundedCorners)).into((ImageView) helper.getView(R.id.iv_img));

        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_describe, item.trailertime)
                .setText(R.id.tv_money, String.format("直播时长%s", item.livetime));
        // The label is set on every bind, so a recycled row never keeps another label.
        helper.setText(R.id.tv_button, "观看直播");
    }
}
