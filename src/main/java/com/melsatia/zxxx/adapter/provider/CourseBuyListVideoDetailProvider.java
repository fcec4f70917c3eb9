/*
 * Binds the parent rows of a two-level node list. Each row shows its title and an icon chosen from
 * the node's expanded flag, and it hides one view on the very first row. A click toggles the node
 * through the adapter, which inserts or removes the child rows drawn by the type 1 provider.
 */
package com.melsatia.zxxx.adapter.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.CourseBuyVideoBean;

import org.jetbrains.annotations.NotNull;

public class CourseBuyListVideoDetailProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Parent nodes use view type 0, and their children are bound by the provider registered
        // under type 1.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_buy_video_detail;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        CourseBuyVideoBean courseBuyVideoBean = (CourseBuyVideoBean) baseNode;
        // The icon follows isExpanded at bind time: ic_course_buy while collapsed and
        // ic_course_buy_close while open.
        if (!courseBuyVideoBean.isExpanded()) {
            baseViewHolder.setImageResource(R.id.view_ignore2, R.mipmap.ic_course_buy);
        } else {
            baseViewHolder.setImageResource(R.id.view_ignore2, R.mipmap.ic_course_buy_close);
        }

        // getLayoutPosition counts every adapter row, so only the row at index 0 hides
        // view_ignore3, and every other row shows it again. The else branch is needed because
        // holders are recycled between rows.
        if (baseViewHolder.getLayoutPosition() == 0) {
            baseViewHolder.setGone(R.id.view_ignore3, true);
        } else {
            baseViewHolder.setGone(R.id.view_ignore3, false);
        }
        baseViewHolder.setText(R.id.tv_title, courseBuyVideoBean.getTitle());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        // expandOrCollapse works on the clicked node's position, toggling whether its children
        // appear in the list.
        getAdapter().expandOrCollapse(position);
    }
}
