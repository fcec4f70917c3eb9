/*
 * Binds each knowledge item to a course-term row with its title, subtitle and lecturer name, and
 * loads its image with 5 dp rounded corners.
 */
package com.melsatia.zxxx.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.KnowledgeBean;
import com.oblato.utillibrary.DensityUtils;

public class NounAdapter extends BaseQuickAdapter<KnowledgeBean, BaseViewHolder> {
    public NounAdapter() {
        super(R.layout.item_course_noun);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_describe, item.getVice_title())
                .setText(R.id.tv_money, String.format("讲师 %s", item.getName()))
        ;
        RoundedCorners mRoundedCorners = new RoundedCorners(DensityUtils.dpToPx(getContext(), 5f));
        // Rounded corners are the only transformation here; unlike the order rows, no CenterCrop
        // step comes before them.
        RequestOptions override = RequestOptions.bitmapTransform(mRoundedCorners);
        Glide.with(getContext())
                .load(item.getImgurl())
                .apply(override)
                .into((ImageView) helper.getView(R.id.iv_img));
    }
}
