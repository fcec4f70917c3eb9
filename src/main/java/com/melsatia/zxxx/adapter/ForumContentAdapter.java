/*
 * Binds forum post rows: author avatar, name, time, text, share, comment and like counts, a like
 * icon chosen by praise state, and a nested three-column grid of the post's pictures. The nested
 * RecyclerView is set up only the first time a row view is bound, and later binds of that recycled
 * view just swap the picture list. Tapping a picture opens the preview activity with the current
 * list and the tapped position.
 */
package com.melsatia.zxxx.adapter;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.forum.ForumImgPreviewActivity;
import com.melsatia.zxxx.bean.ForumListBean;
import com.melsatia.zxxx.utils.ForumImgItemDecoration;

import java.util.ArrayList;

public class ForumContentAdapter extends BaseQuickAdapter<ForumListBean, BaseViewHolder> {

    /**
     * One decoration instance, built from the constructor's spacing, is shared by every nested
     * picture grid this adapter sets up.
     */
    private final ForumImgItemDecoration forumImgItemDecoration;

    public ForumContentAdapter(int spacing) {
        super(R.layout.item_forum_content);
        forumImgItemDecoration = new ForumImgItemDecoration(spacing);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumListBean item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_img);
        // A null adapter marks a fresh row view; adding the decoration only in this branch keeps
        // recycled rows from stacking the spacing again on every bind.
        if (recyclerView.getAdapter() == null) {
            ForumImgAdapter adapter = new ForumImgAdapter();
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(forumImgItemDecoration);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                Intent intent = new Intent(getContext(), ForumImgPreviewActivity.class);
                // The handler reads adapter.getData() at tap time, so it sends the pictures the
                // recycled row shows now, not the ones present when the listener was attached.
                intent.putStringArrayListExtra("previewSelectList", (ArrayList<String>) adapter.getData());
                intent.putExtra("position", position);
                getContext().startActivity(intent);
            });
            adapter.setList(item.getFile_pic());
        } else
            ((ForumImgAdapter) recyclerView.getAdapter()).setList(item.getFile_pic());
        Glide.with(getContext()).load(item.getHeadpic())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.iv_head));
        helper
                .setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_time, item.getPushtime())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_share, item.getSharecount())
                .setText(R.id.tv_comment, item.getReplaynum())
                .setText(R.id.tv_like, item.getArticlepraisenum());
        // The background and follow views are hidden on every post row.
        helper.setGone(R.id.tv_bg, true);
        helper.setGone(R.id.tv_follow, true);
        // An is_praise value of 2 gets the gray like icon, and every other value gets the blue
        // icon.
        if (item.getIs_praise() == 2) {
            ((TextView) helper.getView(R.id.tv_like)).setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.ic_forum_like_gray), null, null, null);
        } else
            ((TextView) helper.getView(R.id.tv_like)).setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.ic_forum_like_blue), null, null, null);
    }
}
