/*
 * Binds the answer options of the question being taken and highlights the options the user has
 * checked. The question type comes in through the constructor and decides between single-choice
 * and multi-choice drawables. Each item's check flag picks blue or white.
 */
package com.melsatia.zxxx.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.AnswerBean;

public class AnswerOptionAdapter extends BaseQuickAdapter<AnswerBean.OptionInfoBean, BaseViewHolder> {

    /**
     * The -1 default is always replaced in the constructor. Only a value of 1 means single choice
     * here, and every other value, including -1, takes the multi-choice path.
     */
    private int mType = -1;

    public AnswerOptionAdapter(int type) {
        super(R.layout.item_answer_option);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerBean.OptionInfoBean item) {
        // The label and description are set on every bind, before the colour is chosen.
        holder.setText(R.id.tv_option, item.getLabel()).setText(R.id.tv_option_content, item.getDesciption());

        if (mType == 1) { //单选题
            // Checked options get a blue background with white text.
            if (item.isCheck()) {
                holder.setBackgroundResource(R.id.tv_option, R.drawable.bg_option_blue);
                holder.setTextColor(R.id.tv_option, ContextCompat.getColor(getContext(), R.color.white));
            } else {
                // Unchecked options are reset to white with black text, which clears the highlight
                // on reused rows.
                holder.setBackgroundResource(R.id.tv_option, R.drawable.bg_option_white);
                holder.setTextColor(R.id.tv_option, ContextCompat.getColor(getContext(), R.color.colorBlack));
            }
        } else { //多选题
            if (item.isCheck()) {
                holder.setBackgroundResource(R.id.tv_option, R.drawable.bg_option_multi_blue);
                holder.setTextColor(R.id.tv_option, ContextCompat.getColor(getContext(), R.color.white));
            } else {
                holder.setBackgroundResource(R.id.tv_option, R.drawable.bg_option_multi_white);
                holder.setTextColor(R.id.tv_option, ContextCompat.getColor(getContext(), R.color.colorBlack));
            }
        }
    }
}
