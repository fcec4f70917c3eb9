// Stands in for com.youth.banner.listener.OnBannerListener (youth Banner 1.x): tap on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** @param position index of the tapped item in the list the banner was given */
    void OnBannerClick(int position);
}
