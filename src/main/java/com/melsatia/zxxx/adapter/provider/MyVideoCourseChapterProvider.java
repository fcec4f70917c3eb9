/*
 * Binds the top-level chapter rows of a video course list. Each row shows its title, a line with
 * duration and learner count, a progress bar out of 100 and an icon for its expanded state. The
 * first row after any headers has no top margin, and every later row is spaced by a dimension. A
 * click toggles the chapter's children, which the type 1 provider draws.
 */
package com.melsatia.zxxx.adapter.provider;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.MyVideoCourseDetailsListBean;

/**
 * @Description : 视频课程详细
 */
public class MyVideoCourseChapterProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video_course_detail;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        MyVideoCourseDetailsListBean content = (MyVideoCourseDetailsListBean) baseNode;
        if (!content.isExpanded()) {
            baseViewHolder.setImageResource(R.id.iv_state, R.mipmap.ic_thlx_off);
        } else {
            baseViewHolder.setImageResource(R.id.iv_state, R.mipmap.ic_thlx_open);
        }

        // The layout params belong to the recycled itemView, so each bind must set the margin in
        // both branches or a reused view would keep its old spacing.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) baseViewHolder.itemView.getLayoutParams();
        // The first chapter comes after the header rows, so with one header the row at layout
        // position 1 gets a zero margin and all later rows get the tabWidth dimension in pixels.
        if (baseViewHolder.getLayoutPosition() == 0 + getAdapter().getHeaderLayoutCount()) {
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.tabWidth);
        }

        // The second line joins duration and learner count with two spaces, for example "12:30
        // 56人学过".
        baseViewHolder.setText(R.id.tv_title, content.getTitle())
                .setText(R.id.tv_content, String.format("%s  %s人学过", content.getSum_time(), content.getXuncounts()));
        ProgressBar progressBar = baseViewHolder.getView(R.id.progress);
        progressBar.setMax(100);
        progressBar.setProgress(content.getPercentage());
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
            // Every chapter row toggles, whether or not it has children, and super.onClick is not
            // called.
            getAdapter().expandOrCollapse(position);
    }
}
