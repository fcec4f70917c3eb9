/*
 * Lists the user's past forum search keywords, one per item_search row, binding only each entry's
 * keyword text.
 */
package com.melsatia.zxxx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.ForumSearchHistoryBean;

public class SearchActAdapter extends BaseQuickAdapter<ForumSearchHistoryBean.UsearchBean, BaseViewHolder> {
    public SearchActAdapter() {
        super(R.layout.item_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumSearchHistoryBean.UsearchBean item) {
        helper.setText(R.id.item_search_msg, item.getKeyword());
    }
}
