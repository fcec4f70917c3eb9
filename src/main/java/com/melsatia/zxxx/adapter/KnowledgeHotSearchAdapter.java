/*
 * Binds each hot-search entry to a row that shows only its search title, read from the bean on
 * every bind.
 */
package com.melsatia.zxxx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.KnowledgeSearchHotBean;

public class KnowledgeHotSearchAdapter extends BaseQuickAdapter<KnowledgeSearchHotBean, BaseViewHolder> {
    public KnowledgeHotSearchAdapter() {
        super(R.layout.item_knowledge_hot_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeSearchHotBean item) {
        helper.setText(R.id.tv_name,item.getSearch_title());
    }
}
