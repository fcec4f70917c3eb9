/*
 * Serves as the banner's image loader. The banner calls createImageView to get a view inflated
 * from the single-image layout, then passes each page's data to displayImage. That data must be a
 * ColorBean, whose image URL is loaded as a bitmap into the view's image child. The color list and
 * banner passed to the constructor are kept, and callers read the list back through getColorList.
 */
package com.melsatia.zxxx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.ColorBean;

import java.util.List;

public class CustomBannerViewHolder implements ImageLoaderInterface<View> {
    private List<ColorBean> colorList;
    private Banner banner;
    private boolean isInit = true;
    private ColorInitInterface colorInitInterface;

    public CustomBannerViewHolder(List<ColorBean> colorList, Banner banner) {
        this.colorList = colorList;
        this.banner = banner;
    }

    public CustomBannerViewHolder(List<ColorBean> colorList, Banner banner, ColorInitInterface face) {
        this.colorList = colorList;
        this.banner = banner;
        this.colorInitInterface = face;
    }

    @Override
    public void displayImage(Context context, Object path, View view) {
        // The banner's data object is cast directly, so the list given to the banner must hold
        // ColorBean items or this throws ClassCastException.
        ColorBean colorBean = (ColorBean) path;
        ImageView imageView = view.findViewById(R.id.iv_img);
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(colorBean.getImgUrl())
                .into(imageView);
    }

    @Override
    public View createImageView(Context context) {
        return View.inflate(context, R.layout.layout_img, null);
    }

    public interface ColorInitInterface {
        void colorInit();
    }

    public List<ColorBean> getColorList() {
        return colorList;
    }

    public boolean isInit() {
        return isInit;
    }
}
