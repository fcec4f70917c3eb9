/*
 * Draws the result grid of an answer report from one string per question. Each cell is numbered by
 * its position and coloured by whether the answer was right, wrong or neither.
 */
package com.melsatia.zxxx.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;

public class AnswerReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AnswerReportAdapter() {
        super(R.layout.item_answer_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // When exactly one header is attached, the header takes layout position 0. The first item
        // then sits at position 1 and shows "1" without adding one. With no header, position 0
        // gets the +1 and also shows "1". Two or more headers take the else branch.
        if (getHeaderLayoutCount() == 1) {
            helper.setText(R.id.tv_title, "" + helper.getLayoutPosition());
        } else {
            helper.setText(R.id.tv_title, "" + (helper.getLayoutPosition() + 1));
        }
        // The string "1" gives green and "0" gives red. Anything else, including null, since
        // equals on a literal returns false for null, gives white.
        if ("1".equals(item)) { //背景为绿色
            helper.setBackgroundResource(R.id.tv_title, R.drawable.bg_option_green);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), R.color.white));
        } else if ("0".equals(item)) { //背景为红色
            helper.setBackgroundResource(R.id.tv_title, R.drawable.bg_option_red);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), R.color.white));
        } else {
            helper.setBackgroundResource(R.id.tv_title, R.drawable.bg_option_white);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), R.color.colorBlack));
        }
    }
}
