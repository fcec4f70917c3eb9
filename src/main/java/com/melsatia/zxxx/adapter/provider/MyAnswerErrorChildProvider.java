/*
 * Binds child rows of a wrong-answer list. It shows four optional views by itemPos, the node's
 * name, its quantityBefor count and the difference quantityAfter minus quantityBefor. A click
 * opens AnswerActivity with type "1" and answerType 3. The type 0 provider binds the parents and
 * launches the same screen for parents without children.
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
 * @Description : 错题Child
 */
public class MyAnswerErrorChildProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_cuo_ti_child;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        OnlinePracticeChildBean content = (OnlinePracticeChildBean) baseNode;

        // itemPos 0 shows view_ignore2 and view_ignore4, 1 shows only view_ignore1, 2 shows
        // view_ignore2 and view_ignore3, and 3 shows only view_ignore2. Any other value leaves all
        // four as the recycled holder had them.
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

        // tv_yzd is given the difference between the two counts, for example quantityAfter 10 and
        // quantityBefor 3 give "7". Each number becomes a String so the setText overload that
        // takes a resource id is not picked.
        baseViewHolder.setText(R.id.tv_title, content.getName())
                .setText(R.id.tv_content, content.getQuantityBefor() + "")
                .setText(R.id.tv_yzd, (content.getQuantityAfter() - content.getQuantityBefor()) + "");
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        OnlinePracticeChildBean bean = (OnlinePracticeChildBean) data;
        // Unlike the saved-folder rows, these launches carry "type" "1" plus an int "answerType"
        // of 3. The receiver must read answerType as an int extra, since typed extras are not
        // converted.
        Intent intent = new Intent(getContext(), AnswerActivity.class);
        intent.putExtra("fid", bean.getId());
        intent.putExtra("title", bean.getName());
        intent.putExtra("type", "1");
        intent.putExtra("answerType", 3);
        getContext().startActivity(intent);
    }
}
