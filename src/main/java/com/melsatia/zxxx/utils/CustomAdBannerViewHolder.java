/*
 * Banner image loader that shows each BannerBean's pic cropped to fill with 5 dp rounded corners,
 * inside image views padded 15 dp left and right.
 */
package com.melsatia.zxxx.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.youth.banner.loader.ImageLoader;
import com.melsatia.zxxx.bean.BannerBean;
import com.oblato.utillibrary.DensityUtils;

public class CustomAdBannerViewHolder extends ImageLoader {


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Banner data must be BannerBean items; anything else throws ClassCastException here.
        BannerBean data = (BannerBean) path;
        RoundedCorners roundedCorners = new RoundedCorners(DensityUtils.dpToPx(context,5));
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image
        // rather than on the source.
        Glide.with(imageView.getContext())
                .load(data.pic)
                .transform(new CenterCrop(), roundedCorners)
                .into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView iv = new ImageView(context);
        iv.setPadding(DensityUtils.dpToPx(context,15),0,DensityUtils.dpToPx(context,15),0);
        return iv;
    }
}
