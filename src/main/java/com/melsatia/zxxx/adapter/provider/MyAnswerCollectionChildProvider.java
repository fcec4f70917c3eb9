/*
 * Binds child rows of a saved-question folder list: four optional views are shown or hidden from
 * the node's itemPos, and the row shows its name and a count. A click opens AnswerActivity with
 * the node's id and name and type "2". The parent rows come from the type 0 provider, which opens
 * the same screen for folders with no children.
 */
package com.melsatia.zxxx.adapter.provider;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.answer.AnswerActivity;
import com.melsatia.zxxx.bean.OnlinePracticeChildBean;

/**
 * @Description : 收藏夹Child
 */
public class MyAnswerCollectionChildProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Child nodes use view type 1, and the matching parent provider uses 0.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_favorites_answer_child;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        OnlinePracticeChildBean content = (OnlinePracticeChildBean) baseNode;

        // itemPos picks which of the four views are visible: 0 shows view_ignore2 and
        // view_ignore4, 1 shows only view_ignore1, 2 shows view_ignore2 and view_ignore3, and 3
        // shows only view_ignore2. Any other value changes none of the four, so a recycled holder
        // keeps its earlier visibility.
        if (content.getItemPos() == 0) {
            baseViewHolder.setGone(R.id.view_ignore1, true);
            baseViewHolder.setGone(R.id.view_ignore3, true);
            baseViewHolder.setGone(R.id.view_ignore2, false);
            baseViewHolder.setGone(R.id.view_ignore4, false);
        } else if (content.getItemPos() == 1) {
            baseViewHolder.setGone(R.id.view_ignore1, false);
            baseViewHolder.setGone(R.id.view_ignore3, true);
            baseViewHolder.setGone(R.id.view_ignore2, true);
            baseViewHolder.setGone(R.id.view_ignore4, true);
        } else if (content.getItemPos() == 2) {
            baseViewHolder.setGone(R.id.view_ignore1, true);
            baseViewHolder.setGone(R.id.view_ignore3, false);
            baseViewHolder.setGone(R.id.view_ignore2, false);
            baseViewHolder.setGone(R.id.view_ignore4, true);
        } else if (content.getItemPos() == 3) {
            baseViewHolder.setGone(R.id.view_ignore1, true);
            baseViewHolder.setGone(R.id.view_ignore3, true);
            baseViewHolder.setGone(R.id.view_ignore2, false);
            baseViewHolder.setGone(R.id.view_ignore4, true);
        }

        // The count is made into a String first, because an int argument would select the setText
        // overload that takes a string resource id.
        baseViewHolder.setText(R.id.tv_title, content.getName())
                .setText(R.id.tv_content, content.getQuantityBefor() + "");
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        OnlinePracticeChildBean bean = (OnlinePracticeChildBean) data;
        Intent intent = new Intent(getContext(), AnswerActivity.class);
        // The extras are "fid" (the node id), "title" and "type" passed as the String "2", which
        // sets these launches apart from the practice and wrong-answer lists, which pass "1".
        intent.putExtra("fid", bean.getId());
        intent.putExtra("title", bean.getName());
        intent.putExtra("type", "2");
        getContext().startActivity(intent);
    }
}
