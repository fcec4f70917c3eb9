// Stands in for com.youth.banner.loader.ImageLoaderInterface (youth Banner 1.x): makes the view of
// one banner page and fills it with one item of the banner's list.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
