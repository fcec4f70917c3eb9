/*
 * Draws the answer-card grid, where each cell shows its question number and is blue when its
 * bean's state flag is true, white otherwise.
 */
package com.melsatia.zxxx.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.AnswerCardBean;

public class AnswerCardAdapter extends BaseQuickAdapter<AnswerCardBean, BaseViewHolder> {

    public AnswerCardAdapter() {
        super(R.layout.item_answer_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerCardBean item) {
        // The number is the layout position plus one, so the cell at position 0 reads "1".
        helper.setText(R.id.tv_title, "" + (helper.getLayoutPosition() + 1));
        if (item.isState()) {
            helper.setBackgroundResource(R.id.tv_title, R.drawable.bg_option_blue);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), R.color.white));
        } else {
            // Both branches set the background and the text colour, so a recycled cell never keeps
            // the blue look by mistake.
            helper.setBackgroundResource(R.id.tv_title, R.drawable.bg_option_white);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), R.color.colorBlack));
        }
    }
}
