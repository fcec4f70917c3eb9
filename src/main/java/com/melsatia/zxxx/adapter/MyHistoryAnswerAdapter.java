/*
 * Binds each answer-history record to one row of the history list, putting its title, its option
 * count and its options string into three text views.
 */
package com.melsatia.zxxx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.HisToryAnswerListBean;

public class MyHistoryAnswerAdapter extends BaseQuickAdapter<HisToryAnswerListBean, BaseViewHolder> {
    public MyHistoryAnswerAdapter() {
        super(R.layout.item_answer_history_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, HisToryAnswerListBean item) {
        // Appending "" turns option_num into a String, so the text overload of setText is used.
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_content, item.option_num+"")
                .setText(R.id.tv_yzd, item.options)
        ;
    }
}
