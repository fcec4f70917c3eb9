/*
 * Banner image loader that loads each item's pic into its image view unchanged; the item must be a
 * BannerBean or the cast in displayImage throws.
 */
package com.melsatia.zxxx.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;
import com.melsatia.zxxx.bean.BannerBean;

public class CustomBannerViewHolder extends ImageLoader {


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        BannerBean data = (BannerBean) path;
        Glide.with(imageView.getContext())
                .load(data.pic)
                .into(imageView);
    }

}
