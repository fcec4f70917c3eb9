/*
 * Adapter for the news list that inflates item_news_layout for each forum record. Its convert step
 * sets nothing from the record.
 */
package com.melsatia.zxxx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.ForumListBean;

public class NewsContentAdapter extends BaseQuickAdapter<ForumListBean, BaseViewHolder> {

    public NewsContentAdapter() {
        super(R.layout.item_news_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumListBean item) {
    }
}
