/*
 * Acts as an image loader for a Banner carousel. It inflates each page from layout_course_banner
 * and loads the raw path object into the page's image as a bitmap. It logs when a load is
 * requested and when the bitmap is ready. The class also exposes a colour list and an init flag
 * through getters, and declares a callback interface for colour setup.
 */
package com.melsatia.zxxx.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.ColorBean;

import java.util.List;

public class CourseBannerViewHolder implements ImageLoaderInterface<View> {

    private Banner banner;

    private List<ColorBean> colorList;

    private ColorInitInterface colorInitInterface;

    private boolean isInit = true;

    public CourseBannerViewHolder(Banner banner) {
        this.banner = banner;

    }

    @Override
    public void displayImage(Context context, Object path, View view) {

        // The page passed in must be one made by createImageView, so that it has an iv_img child.
        ImageView img = view.findViewById(R.id.iv_img);

        // The path is handed to Glide as is, so the banner's data items must be models Glide can
        // load, such as URL strings or URIs.
        Glide.with(img.getContext())
                .asBitmap()
                .load(path)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide go on with its usual failure handling for the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        Log.e("TAG", "onResourceReady");
                        // Returning false lets Glide still put the bitmap into img. Returning true
                        // would mean the listener set the image itself.
                        return false;
                    }
                })
                .into(img);
        Log.e("TAG", "displayImage");


    }

    @Override
    public View createImageView(Context context) {

        // A new parentless page is inflated for each banner slot. displayImage then fills it.
        View view = View.inflate(context, R.layout.layout_course_banner, null);

        return view;
    }

    public List<ColorBean> getColorList() {
        return colorList;
    }

    /**
     * The flag starts as true.
     */
    public boolean isInit() {
        return isInit;
    }


    /**
     * A callback with a single no-argument method, colorInit.
     */
    public interface ColorInitInterface {
        void colorInit();
    }
}
