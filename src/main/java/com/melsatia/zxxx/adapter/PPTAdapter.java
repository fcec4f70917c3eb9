/*
 * Shows each slide string of a presentation in the item_ppt row, loading it with Glide and no
 * extra transformation.
 */
package com.melsatia.zxxx.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;

public class PPTAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PPTAdapter() {
        super(R.layout.item_ppt);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        Glide.with(getContext()).load(s).into((ImageView) helper.getView(R.id.iv_img));
    }
}
