/*
 * Binds the top-level rows of a saved-question folder list, showing the name, a count and an open
 * or closed icon. A click either opens AnswerActivity directly, when the folder has no children,
 * or expands or collapses it so its child rows appear.
 */
package com.melsatia.zxxx.adapter.provider;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.answer.AnswerActivity;
import com.melsatia.zxxx.bean.OnlinePracticeBean;

/**
 * @Description : 收藏夹
 */
public class MyAnswerCollectionProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_favorites_answer;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        OnlinePracticeBean content = (OnlinePracticeBean) baseNode;
        // The icon follows isExpanded at bind time: ic_thlx_off while collapsed and ic_thlx_open
        // while expanded.
        if (!content.isExpanded()) {
            baseViewHolder.setImageResource(R.id.iv_state, R.mipmap.ic_thlx_off);
        } else {
            baseViewHolder.setImageResource(R.id.iv_state, R.mipmap.ic_thlx_open);
        }

        // The count is converted to a String so that setText is not read as taking a resource id.
        baseViewHolder.setText(R.id.tv_title, content.getName())
                .setText(R.id.tv_content, content.getQuantityBefor() + "");
    }


    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        OnlinePracticeBean bean = (OnlinePracticeBean) data;
        // A folder with no children has nothing to expand, so its own id opens the question screen
        // with the same "type" "2" extras the child rows use. Any other folder toggles open or
        // closed instead.
        if (bean.getChildren().isEmpty()) {
            Intent intent = new Intent(getContext(), AnswerActivity.class);
            intent.putExtra("fid", bean.getId());
            intent.putExtra("title", bean.getName());
            intent.putExtra("type", "2");
            getContext().startActivity(intent);
        } else {
            getAdapter().expandOrCollapse(position);
        }
    }
}
