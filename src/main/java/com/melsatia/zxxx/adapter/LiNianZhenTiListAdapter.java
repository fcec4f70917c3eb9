/*
 * Binds OnlinePracticeBean papers to rows showing the name, a done/total count, a learner count
 * and a progress bar fed by the same two numbers. The button is blue with "开始练习" when is_share is
 * 1, and gray with "分享解锁" for any other value.
 */
package com.melsatia.zxxx.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.OnlinePracticeBean;

public class LiNianZhenTiListAdapter extends BaseQuickAdapter<OnlinePracticeBean, BaseViewHolder> {
    public LiNianZhenTiListAdapter() {
        super(R.layout.item_li_nian_zhen_ti_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlinePracticeBean item) {
        helper.setText(R.id.tv_title,item.getName())
                .setText(R.id.tv_content,String.format("%s/%s  %s人已学",item.getQuantityBefor(),item.getQuantityAfter(),item.getPeople_uids()));
        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progress);
        // Max is set before progress because ProgressBar clamps progress to the current max; a
        // reused bar with a smaller old max would otherwise cut the value.
        progressBar.setMax(item.getQuantityAfter());
        progressBar.setProgress(item.getQuantityBefor());
        if(item.getIs_share()==1){
            helper.setBackgroundResource(R.id.tv_button, R.drawable.bg_thlx_blue);
            helper.setText(R.id.tv_button,"开始练习");
        }else{
            helper.setBackgroundResource(R.id.tv_button, R.drawable.bg_thlx_gray);
            helper.setText(R.id.tv_button,"分享解锁");
        }
    }
}
