/*
 * Paints a side menu of SimulatorBean categories in which one row at a time is highlighted.
 * selectPost holds the highlighted position and starts at 0. convert paints that row gray with
 * blue text and every other row white with black text. setSelectPost moves the highlight by
 * redrawing only the old and new rows.
 */
package com.melsatia.zxxx.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.SimulatorBean;

public class LiNianZhenTiListMenuAdapter extends BaseQuickAdapter<SimulatorBean, BaseViewHolder> {
    /**
     * Compared with getLayoutPosition, so it counts any header rows the adapter adds.
     */
    private int selectPost = 0;

    public LiNianZhenTiListMenuAdapter() {
        super(R.layout.item_li_nian_zhen_ti_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimulatorBean item) {

        // Both branches set the colors because a recycled holder may still carry the highlight
        // from another row.
        if(helper.getLayoutPosition()==selectPost){
            helper.itemView.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorHomeGray));
            helper.setTextColor(R.id.tv_title,ContextCompat.getColor(getContext(),R.color.colorBlue));
        }else{
            helper.itemView.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorWhite));
            helper.setTextColor(R.id.tv_title,ContextCompat.getColor(getContext(),R.color.colorBlack));
        }
        helper.setText(R.id.tv_title,item.getName());
    }

    public void setSelectPost(int post) {
        // Selecting the row that is already selected returns without any redraw.
        if(post==selectPost){
            return;
        }
        // The old position is saved before it is overwritten so both rows get notified; moving
        // from 0 to 2 redraws only rows 0 and 2.
        int flag = selectPost;
        selectPost = post;
        notifyItemChanged(flag);
        notifyItemChanged(selectPost);
    }
}
