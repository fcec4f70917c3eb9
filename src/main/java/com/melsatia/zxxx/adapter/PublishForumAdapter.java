/*
 * Shows thumbnails of the media picked for a new forum post, loading each item's compressed path
 * into the row image with Glide.
 */
package com.melsatia.zxxx.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.melsatia.lxjy.R;

public class PublishForumAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public PublishForumAdapter() {
        super(R.layout.item_publish_forum);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        Glide.with(getContext()).load(item.getCompressPath()).into((ImageView) helper.getView(R.id.iv_img));
    }
}
