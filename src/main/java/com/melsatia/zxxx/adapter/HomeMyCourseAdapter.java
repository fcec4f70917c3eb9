/*
 * Binds each of the user's courses to a tile showing its title and its picture, loaded through
 * Glide with center crop and 5dp rounded corners.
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
import com.melsatia.zxxx.bean.MyCourseBean;
import com.oblato.utillibrary.DensityUtils;

public class HomeMyCourseAdapter extends BaseQuickAdapter<MyCourseBean, BaseViewHolder> {
    public HomeMyCourseAdapter() {
        super(R.layout.item_home_my_course_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseBean item) {
        // The radius is converted from dp so corner size matches across densities; CenterCrop is
        // listed before RoundedCorners so rounding applies to the cropped image.
        int radius = DensityUtils.dpToPx(getContext(), 5);
        RoundedCorners roundedCorners = new RoundedCorners(radius);
        Glide.with(getContext()).load(item.getPicture()).apply(new RequestOptions().transform(new CenterCrop(),roundedCorners)).into((ImageView) helper.getView(R.id.iv_bg));

        helper.setText(R.id.tv_name, item.getTitle());

    }
}
