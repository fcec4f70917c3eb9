/*
 * Binds the child rows of a two-level node list: each child node is inflated from its own layout
 * and shows only its title. It renders no other fields and handles no clicks.
 */
package com.melsatia.zxxx.adapter.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.CourseBuyVideoDetailChildBean;

import org.jetbrains.annotations.NotNull;

public class CourseBuyListVideoDetailChildProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Nodes that the node adapter maps to type 1 are bound here, and the parent provider takes
        // type 0, so the two numbers must stay distinct.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_buy_video_detail_child;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // A node of any other class routed to type 1 would fail this cast with a
        // ClassCastException.
        CourseBuyVideoDetailChildBean courseBuyVideoDetailChildBean = (CourseBuyVideoDetailChildBean) baseNode;
        baseViewHolder.setText(R.id.tv_title, courseBuyVideoDetailChildBean.getTitle());
    }
}
