/*
 * Binds SimulatorBean categories to rows showing the name, average difficulty and total set count.
 * The binding matches LiNianZhenTiAdapter, with only the layout differing.
 */
package com.melsatia.zxxx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.SimulatorBean;

public class MoNiExamAdapter extends BaseQuickAdapter<SimulatorBean, BaseViewHolder> {
    public MoNiExamAdapter() {
        super(R.layout.item_mo_ni_exam);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimulatorBean item) {
        helper.setText(R.id.tv_type,item.getName())
                .setText(R.id.tv_info,String.format("平均难度 %s", item.getDegree()))
                .setText(R.id.tv_total,String.format("共计 %s 套题", item.getClass_count()));
    }
}
