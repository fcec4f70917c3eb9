/*
 * Loads each picture URL of a post into a grid cell, center-cropping the image and rounding its
 * corners.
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
import com.oblato.utillibrary.DensityUtils;

public class ForumImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ForumImgAdapter() {
        super(R.layout.item_forum_img);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The corner radius is 5 dp converted to pixels for the device's density; CenterCrop runs
        // first, so the corners are rounded on the cropped, cell-sized bitmap.
        RoundedCorners roundedCorners = new RoundedCorners(DensityUtils.dpToPx(getContext(), 5.0F));
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), roundedCorners);
        Glide.with(getContext()).load(item).apply(options).into((ImageView) helper.getView(R.id.iv_img));
    }
}
