/*
 * Binds news items to rows showing the title, the creation time and a picture loaded through Glide
 * with 5dp rounded corners.
 */
package com.melsatia.zxxx.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.HotNewsBean;
import com.oblato.utillibrary.DensityUtils;

public class HotNewsAdapter extends BaseQuickAdapter<HotNewsBean, BaseViewHolder> {
    public HotNewsAdapter() {
        super(R.layout.item_hot_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotNewsBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreate_time());

        // bitmapTransform sets RoundedCorners as the only transformation, so unlike the course
        // adapters no CenterCrop comes before the rounding.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPx(getContext(), 5)));
        Glide.with(getContext()).load(item.getPictrue()).apply(options).into((ImageView) helper.getView(R.id.iv_img));

    }
}
