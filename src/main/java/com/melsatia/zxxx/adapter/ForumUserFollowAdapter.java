/*
 * Shows the users someone follows under the same row rules as the fans list: round avatar, name,
 * introduction or fallback text, and a follow button styled by concern state, hidden on the
 * signed-in user's own row. Unlike the fans list, it attaches no click listeners.
 */
package com.melsatia.zxxx.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.ForumUserFansListBean;

public class ForumUserFollowAdapter extends BaseQuickAdapter<ForumUserFansListBean.DataBean, BaseViewHolder> {

    public ForumUserFollowAdapter() {
        super(R.layout.item_forum_user_follow);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumUserFansListBean.DataBean item) {
        Glide.with(getContext())
                .load(item.getHeadpic())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getUsername());
        if (TextUtils.isEmpty(item.getIntroduce()))
            helper.setText(R.id.tv_id, "该用户什么都没写...");
        else
            helper.setText(R.id.tv_id, item.getIntroduce());
        // The stored uid defaults to an empty string when absent, so with no stored uid only a row
        // whose uid is empty counts as the user's own.
        String uid = MMKV.defaultMMKV().getString("uid", "");
        if (item.getUid().equals(uid)) {
            helper.setGone(R.id.iv_add, true);
            helper.setGone(R.id.tv_bg, true);
            helper.setGone(R.id.tv_follow, true);
        } else {
            // Visibility is reset to shown here because a recycled row may have had these controls
            // hidden for the user's own entry.
            helper.setGone(R.id.tv_bg, false);
            helper.setGone(R.id.tv_follow, false);
            // A concern value of 2 gives the blue follow label with the add icon, and all other
            // values give the gray followed state with the icon hidden.
            if (item.getIs_concern() == 2) {
                helper.setImageResource(R.id.tv_bg, R.drawable.bg_forum_follow_gray2);
                helper.setText(R.id.tv_follow, "关注");
                helper.setTextColor(R.id.tv_follow, ContextCompat.getColor(getContext(), R.color.colorBlue));
                helper.setGone(R.id.iv_add, false);
            } else {
                helper.setImageResource(R.id.tv_bg, R.drawable.bg_forum_follow_gray);
                helper.setText(R.id.tv_follow, "已关注");
                helper.setTextColor(R.id.tv_follow, ContextCompat.getColor(getContext(), R.color.colorForumGray));
                helper.setGone(R.id.iv_add, true);
            }
        }
    }
}
