/*
 * Shows a user's fans list: each row has a round avatar, the user name, an introduction or
 * fallback line, and a follow button whose look depends on concern state. The signed-in user's own
 * row, matched against the uid stored in MMKV, hides the follow controls. Taps on the right-side
 * area, the follow background and the avatar are passed with the row's layout position to an
 * optional FanInterface set by the owner.
 */
package com.melsatia.zxxx.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.ForumUserFansListBean;

public class ForumUserFansAdapter extends BaseQuickAdapter<ForumUserFansListBean.DataBean, BaseViewHolder> {

    /**
     * Receives row taps; while it is null, taps do nothing.
     */
    private FanInterface fanInterface;

    public ForumUserFansAdapter() {
        super(R.layout.item_forum_user_fans);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumUserFansListBean.DataBean item) {
        Glide.with(getContext())
                .load(item.getHeadpic())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getUsername());
        // An empty or null introduction shows fallback text instead.
        if (TextUtils.isEmpty(item.getIntroduce()))
            helper.setText(R.id.tv_id, "该用户什么都没写...");
        else
            helper.setText(R.id.tv_id, item.getIntroduce());
        String uid = MMKV.defaultMMKV().getString("uid", "");
        // A row whose uid equals the stored uid is the current user's own, so the add icon,
        // background and follow label are all hidden.
        if (item.getUid().equals(uid)) {
            helper.setGone(R.id.iv_add, true);
            helper.setGone(R.id.tv_bg, true);
            helper.setGone(R.id.tv_follow, true);
        } else {
            helper.setGone(R.id.tv_bg, false);
            helper.setGone(R.id.tv_follow, false);
            // An is_concern of 2 shows the blue follow label with the add icon; any other value
            // shows the gray followed label without it. Both branches set visibility explicitly
            // because a recycled row may carry the other state.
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
        LinearLayout right = helper.getView(R.id.right);
        // Each listener reads getLayoutPosition at tap time instead of capturing a position at
        // bind, so it reports the row's current place after inserts or removals.
        right.setOnClickListener(v -> {
            if (fanInterface != null)
                fanInterface.deleteFans(helper.getLayoutPosition());
        });
        helper.getView(R.id.tv_bg).setOnClickListener(v -> {
            if (fanInterface != null)
                fanInterface.itemFollow(helper.getLayoutPosition());
        });
        helper.getView(R.id.iv_head).setOnClickListener(v -> {
            if (fanInterface != null)
                fanInterface.itemHead(helper.getLayoutPosition());
        });
    }

    public FanInterface getFanInterface() {
        return fanInterface;
    }

    public void setFanInterface(FanInterface fanInterface) {
        this.fanInterface = fanInterface;
    }

    public interface FanInterface{
        void deleteFans(int position);

        void itemFollow(int position);

        void itemHead(int position);
    }
}
