/*
 * Fills each comment row in a forum post's detail list with a round avatar and the commenter's
 * name, time, text and reply like count, and picks the like icon from the praise flag.
 */
package com.melsatia.zxxx.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.ForumCommentBean;

public class ForumContentDetailsAdapter extends BaseQuickAdapter<ForumCommentBean.DataBean, BaseViewHolder> {

    public ForumContentDetailsAdapter() {
        super(R.layout.item_forum_content_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumCommentBean.DataBean item) {
        Glide.with(getContext()).load(item.getHeadpic())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.iv_head));
        // Appending an empty string turns the like count into a String before it reaches setText.
        helper
                .setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_time, item.getPushtime())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_like, item.getReplaypraisenum() + "");
        // A praise flag of 2 selects the gray icon and any other value the blue one, the same rule
        // the post list adapter uses.
        if (item.getIs_praise() == 2) {
            ((TextView) helper.getView(R.id.tv_like)).setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.ic_forum_like_gray), null, null, null);
        } else
            ((TextView) helper.getView(R.id.tv_like)).setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.ic_forum_like_blue), null, null, null);
    }
}
