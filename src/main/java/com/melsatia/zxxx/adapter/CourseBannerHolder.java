/*
 * Acts as the image loader for a Banner carousel of course slides. The Banner calls
 * createImageView to inflate one page from layout_course_banner. It then calls displayImage with
 * that page and one data item, and displayImage loads the item's URL into the page's iv_img with 5
 * dp rounded corners.
 */
package com.melsatia.zxxx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.CourseBannerBean;
import com.oblato.utillibrary.DensityUtils;

public class CourseBannerHolder implements ImageLoaderInterface<View> {

    private Banner banner;

    public CourseBannerHolder(Banner banner) {
        this.banner = banner;
    }


    @Override
    public void displayImage(Context context, Object path, View view) {

        ImageView img = view.findViewById(R.id.iv_img);

        // The banner's data list must hold CourseBannerBean objects, because any other type makes
        // this cast throw ClassCastException.
        CourseBannerBean bean = (CourseBannerBean) path;

        // The radius is converted from dp to pixels for the given context. CenterCrop runs first,
        // so the rounding is applied to the cropped image.
        RoundedCorners roundedCorners = new RoundedCorners(DensityUtils.dpToPx(context, 5));
        Glide.with(context).load(bean.getUrl())
                .apply(new RequestOptions().transform(new CenterCrop(), roundedCorners))//处理图片
                .into(img);
    }

    @Override
    public View createImageView(Context context) {
        // Each call inflates a new, parentless page that displayImage later fills through its
        // iv_img child.
        View view = View.inflate(context, R.layout.layout_course_banner, null);
        return view;
    }
}
