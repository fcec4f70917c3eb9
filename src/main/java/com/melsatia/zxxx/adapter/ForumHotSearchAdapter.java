/*
 * Lists forum hot-search tags in the knowledge hot-search item layout, with each row showing only
 * the tag's title text.
 */
package com.melsatia.zxxx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.ForumSearchHistoryBean;

public class ForumHotSearchAdapter extends BaseQuickAdapter<ForumSearchHistoryBean.TaglistBean, BaseViewHolder> {

    public ForumHotSearchAdapter() {
        super(R.layout.item_knowledge_hot_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumSearchHistoryBean.TaglistBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
    }
}
