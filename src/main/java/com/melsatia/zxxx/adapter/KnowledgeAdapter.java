/*
 * Binds knowledge articles to rows showing the title, subtitle and brief content, plus a picture
 * loaded through Glide with 5dp rounded corners.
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

public class KnowledgeAdapter extends BaseQuickAdapter<KnowledgeBean, BaseViewHolder> {
    public KnowledgeAdapter() {
        super(R.layout.item_knowledge);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeBean item) {
        helper.setText(R.id.tv_title,item.getTitle())
        .setText(R.id.tv_describe,item.getVice_title())
        .setText(R.id.tv_content,item.getBrief_content());

        // The radius is converted from dp on each bind; bitmapTransform makes rounding the sole
        // transformation, so the image is not cropped first.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPx(getContext(),5)));
        Glide.with(getContext()).load(item.getImgurl()).apply(options).into((ImageView) helper.getView(R.id.iv_img));
    }
}
