/*
 * Binds the top-level rows of an online practice list. Each row shows its name, fixed icon,
 * answered-over-total text with accuracy, a progress bar scaled to the total and an expand-state
 * icon. Top spacing depends on the number of header rows. A click on a node without children shows
 * a short "暂无习题" (no exercises) toast, and a click on any other node toggles its child rows.
 */
package com.melsatia.zxxx.adapter.provider;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.OnlinePracticeBean;

/**
 * @Description : 在线练习Item
 */
public class OnlinePracticeProvider extends BaseNodeProvider {

    private ShowShareInterface showShareInterface;

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_online;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        OnlinePracticeBean content = (OnlinePracticeBean) baseNode;
        if (!content.isExpanded()) {
            baseViewHolder.setImageResource(R.id.iv_state, R.mipmap.ic_thlx_off);
        } else {
            baseViewHolder.setImageResource(R.id.iv_state, R.mipmap.ic_thlx_open);
        }

        // The margin is written on the recycled itemView's params, so every path below assigns it
        // to avoid keeping a stale value.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) baseViewHolder.itemView.getLayoutParams();
        // Only when there is exactly one header does the row at layout position 1, the first
        // practice row, lose its top margin. With no headers, or more than one, every row, the
        // first included, gets the tabWidth dimension.
        if (getAdapter().getHeaderLayoutCount() == 1) {
            if (baseViewHolder.getLayoutPosition() == 1) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.tabWidth);
            }
        } else {
            layoutParams.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.tabWidth);
        }

            // The leading icon is the same ic_thxl_qb image for every row. The text follows the
            // child format, for example 4, 20 and 20.0 give "4/20  正确率20%".
            baseViewHolder.setImageResource(R.id.iv_img, R.mipmap.ic_thxl_qb);
            baseViewHolder.setText(R.id.tv_title, content.getName())
                    .setText(R.id.tv_content, String.format("%s/%s  正确率%s%%", content.getQuantityBefor(), content.getQuantityAfter(), (int) content.getPercent()));
        // As in the child rows, quantityAfter sets the maximum and quantityBefor the filled
        // amount.
        ProgressBar progressBar = baseViewHolder.getView(R.id.progress);
        progressBar.setMax(content.getQuantityAfter());
        progressBar.setProgress(content.getQuantityBefor());
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        OnlinePracticeBean bean = (OnlinePracticeBean) data;
        // A parent without children has nothing to expand, so the user is told there are no
        // exercises instead of opening a question screen.
        if (bean.getChildren().isEmpty()) {
            Toast.makeText(getContext(), "暂无习题", Toast.LENGTH_SHORT).show();
        } else {
            getAdapter().expandOrCollapse(position);
        }
    }

    /**
     * Callback that takes a row position; callers register it through setShowShareInterface.
     */
    public interface ShowShareInterface {
        void showShareDialog(int position);
    }

    public void setShowShareInterface(ShowShareInterface showShareInterface) {
        this.showShareInterface = showShareInterface;
    }
}
