/*
 * Binds rows of a user's forum content list with the post item layout. It builds a fresh
 * three-column picture grid on every bind and hides the background and follow views.
 */
package com.melsatia.zxxx.adapter;

import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.utils.ForumImgItemDecoration;

public class ForumUserContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final ForumImgItemDecoration forumImgItemDecoration;

    public ForumUserContentAdapter(int spacing) {
        super(R.layout.item_forum_content);
        forumImgItemDecoration = new ForumImgItemDecoration(spacing);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each bind creates a new picture adapter and layout manager, replacing whatever the
        // recycled row held before.
        ForumImgAdapter imgAdapter = new ForumImgAdapter();
        RecyclerView recyclerView = helper.getView(R.id.rv_img);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(imgAdapter);
        // The shared decoration is removed before it is added again, so a recycled row does not
        // collect the same spacing twice, since this setup runs on every bind.
        recyclerView.removeItemDecoration(forumImgItemDecoration);
        recyclerView.addItemDecoration(forumImgItemDecoration);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        imgAdapter.setOnItemClickListener((adapter1, view, position) -> {
            Toast.makeText(getContext(), "111", Toast.LENGTH_SHORT).show();
        });
        imgAdapter.addData("");
        imgAdapter.addData("");
        imgAdapter.addData("");
        helper.setGone(R.id.tv_bg, true);
        helper.setGone(R.id.tv_follow, true);
    }
}
