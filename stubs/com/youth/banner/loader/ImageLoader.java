// Stands in for com.youth.banner.loader.ImageLoader (youth Banner 1.x): an ImageLoaderInterface whose
// pages are plain ImageViews; subclasses only say how an item is drawn into one.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
