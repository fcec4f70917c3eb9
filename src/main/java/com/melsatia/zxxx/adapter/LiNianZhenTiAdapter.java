/*
 * Binds SimulatorBean categories to rows showing the name, average difficulty and total set count.
 * Each value goes into a fixed Chinese label through %s, so any type prints its string form.
 */
package com.melsatia.zxxx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.SimulatorBean;

public class LiNianZhenTiAdapter extends BaseQuickAdapter<SimulatorBean, BaseViewHolder> {
    public LiNianZhenTiAdapter() {
        super(R.layout.item_li_nian_zhen_ti);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimulatorBean item) {
        helper.setText(R.id.tv_type,item.getName())
                .setText(R.id.tv_info,String.format("平均难度 %s", item.getDegree()))
        .setText(R.id.tv_total,String.format("共计 %s 套题", item.getClass_count()));
    }
}
