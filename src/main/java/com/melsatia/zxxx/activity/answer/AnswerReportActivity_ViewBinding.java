/*
 * Binds the report activity's list to its field. It also attaches debounced click listeners to two
 * buttons, and both pass the tapped view to the activity's onClick. unbind clears the field and
 * detaches both listeners, and throws if called a second time. The header views are not bound
 * here, since the activity finds them in its inflated header.
 */
package com.melsatia.zxxx.activity.answer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class AnswerReportActivity_ViewBinding implements Unbinder {
    private AnswerReportActivity target;

    private View view7f090551;
    private View view7f0904d1;

    /**
     * Searches from the decor view, so the content view must already be set.
     */
    public AnswerReportActivity_ViewBinding(AnswerReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AnswerReportActivity_ViewBinding(final AnswerReportActivity target, View source) {
        this.target = target;

        View view;
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_qbjx, "method 'onClick'");
        view7f090551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both listeners call the same onClick, which switches on the view's id.
        view = Utils.findRequiredView(source, R.id.tv_ctjx, "method 'onClick'");
        view7f0904d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AnswerReportActivity target = this.target;
        // Clearing target first makes any further unbind throw instead of touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;

        view7f090551.setOnClickListener(null);
        view7f090551 = null;
        view7f0904d1.setOnClickListener(null);
        view7f0904d1 = null;
    }
}
