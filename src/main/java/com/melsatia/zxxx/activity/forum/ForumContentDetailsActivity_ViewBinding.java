/*
 * Binds ForumContentDetailsActivity's views: the constructor looks up the list, the refresh layout
 * and the more button in the source view and assigns them to the activity's fields. It routes
 * clicks on iv_more and tv_comment through debouncing listeners to the activity's onClick. unbind
 * clears those fields and listeners and can run only once.
 */
package com.melsatia.zxxx.activity.forum;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class ForumContentDetailsActivity_ViewBinding implements Unbinder {
    private ForumContentDetailsActivity target;

    private View ivMoreView;
    private View tvCommentView;

    public ForumContentDetailsActivity_ViewBinding(ForumContentDetailsActivity target) {
        // With no source given, views are searched in the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ForumContentDetailsActivity_ViewBinding(final ForumContentDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onClick'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
        tvCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ForumContentDetailsActivity target = this.target;
        // A second unbind throws because target has already been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mRefreshLayout = null;
        target.mIvMore = null;

        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
    }
}
