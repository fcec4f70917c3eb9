/*
 * Wraps a list of BannerBean as one row of the multi-type home list. getItemType returns 10000,
 * which is the value the adapter uses to pick the banner layout.
 */
package com.melsatia.zxxx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeListBanner implements MultiItemEntity {

    private List<BannerBean> bannerBeanList;

    public List<BannerBean> getBannerBeanList() {
        return bannerBeanList;
    }

    public void setBannerBeanList(List<BannerBean> bannerBeanList) {
        this.bannerBeanList = bannerBeanList;
    }

    @Override
    public int getItemType() {
        // 底部轮播
        return 10000;
    }
}
