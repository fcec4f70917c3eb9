/*
 * Shows the options of a question on the answer-analysis screen and colours each option label by
 * its state. The question type is passed in once through the constructor and picks round or
 * multi-choice drawables. Each option's state then picks red, green or white.
 */
package com.melsatia.zxxx.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.AnswerAnalysisBean;

public class AnswerAnalysisOptionAdapter extends BaseQuickAdapter<AnswerAnalysisBean.OptionInfoBean, BaseViewHolder> {

    /**
     * The question type is fixed for the adapter's lifetime. A value of 1 selects the
     * single-choice drawables, and any other value selects the multi-choice ones.
     */
    private int answerType;

    public AnswerAnalysisOptionAdapter(int answerType) {
        super(R.layout.item_answer_option);
        this.answerType = answerType;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerAnalysisBean.OptionInfoBean item) {
        // The description and label are set before the colour branches, so every row shows its
        // text whatever its state.
        holder.setText(R.id.tv_option_content, item.getDesciption());
        holder.setText(R.id.tv_option, item.getLabel());

        if (answerType == 1) {
            /***************************** 单选题 *****************************/

            if (item.getState() == 1) {
                // State 1 paints the label red with white text.
                holder.setBackgroundResource(R.id.tv_option, R.drawable.bg_option_red);
                holder.setTextColor(R.id.tv_option, ContextCompat.getColor(getContext(), R.color.white));
            } else if (item.getState() == 0) {
                // State 0 paints it green.
                holder.setBackgroundResource(R.id.tv_option, R.drawable.bg_option_green);
                holder.setTextColor(R.id.tv_option, ContextCompat.getColor(getContext(), R.color.white));
            } else { //其他答案
                // Any state other than 0 or 1 falls through to a white label with black text. That
                // also resets rows reused from a red or green option.
                holder.setBackgroundResource(R.id.tv_option, R.drawable.bg_option_white);
                holder.setTextColor(R.id.tv_option, ContextCompat.getColor(getContext(), R.color.colorBlack));
            }
        } else {
            /***************************** 多选题 *****************************/

            if (item.getState() == 1) {
                // This is the same state mapping as the single-choice branch, but with the
                // multi-choice drawable set.
                holder.setBackgroundResource(R.id.tv_option, R.drawable.bg_option_multi_red);
                holder.setTextColor(R.id.tv_option, ContextCompat.getColor(getContext(), R.color.white));
            } else if (item.getState() == 0) {
                holder.setBackgroundResource(R.id.tv_option, R.drawable.bg_option_multi_green);
                holder.setTextColor(R.id.tv_option, ContextCompat.getColor(getContext(), R.color.white));
            } else { //其他答案
                holder.setBackgroundResource(R.id.tv_option, R.drawable.bg_option_multi_white);
                holder.setTextColor(R.id.tv_option, ContextCompat.getColor(getContext(), R.color.colorBlack));
            }
        }
    }
}
