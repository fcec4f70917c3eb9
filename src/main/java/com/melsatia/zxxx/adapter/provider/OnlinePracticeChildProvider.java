/*
 * Binds the child rows of an online practice list. It shows four optional views by itemPos, the
 * name, an answered-over-total line with the accuracy percentage, and a progress bar scaled to the
 * total. A click opens AnswerActivity for the node with type "1" and no answerType.
 */
package com.melsatia.zxxx.adapter.provider;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.answer.AnswerActivity;
import com.melsatia.zxxx.bean.OnlinePracticeChildBean;

/**
 * @Description : 在线练习Item2
 */
public class OnlinePracticeChildProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_online_child;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        OnlinePracticeChildBean content = (OnlinePracticeChildBean) baseNode;

        // itemPos 0 shows view_ignore2 and view_ignore4, 1 shows only view_ignore1, 2 shows
        // view_ignore2 and view_ignore3, and 3 shows only view_ignore2. Any other value leaves the
        // four views as they were on the recycled holder.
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

            // With quantityBefor 3, quantityAfter 10 and percent 66.7, the line reads "3/10
            // 正确率66%". The (int) cast drops the fraction, and %% prints one literal percent sign.
            baseViewHolder.setText(R.id.tv_title, content.getName())
                    .setText(R.id.tv_content, String.format("%s/%s  正确率%s%%", content.getQuantityBefor(), content.getQuantityAfter(), (int) content.getPercent()));
        // The bar's maximum is quantityAfter and its progress is quantityBefor, so 3 of 10 fills
        // three tenths. ProgressBar clamps progress to the maximum, so a larger first count shows
        // a full bar.
        ProgressBar progressBar = baseViewHolder.getView(R.id.progress);
        progressBar.setMax(content.getQuantityAfter());
        progressBar.setProgress(content.getQuantityBefor());
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        OnlinePracticeChildBean bean = (OnlinePracticeChildBean) data;
        // These are the same "fid", "title" and "type" "1" extras as the wrong-answer rows, but
        // without answerType.
        Intent intent = new Intent(getContext(), AnswerActivity.class);
        intent.putExtra("fid", bean.getId());
        intent.putExtra("title", bean.getName());
        intent.putExtra("type", "1");
        getContext().startActivity(intent);
    }
}
