/*
 * Wires the answer-card activity's views. The constructor looks up a list and three text views in
 * the given root and stores them in the activity's fields. It then attaches a click handler to two
 * more views, and both forward to the activity's onClick. unbind reverses this by clearing those
 * fields and detaching the listeners; a second call finds the target already cleared and throws.
 */
package com.melsatia.zxxx.activity.answer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class AnswerCardActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private AnswerCardActivity target;

    /**
     * Kept only so unbind can remove the listener from the same view it was set on.
     */
    private View view7f090513;
    private View view7f090511;

    /**
     * Searches from the window's decor view, so the activity's content view must be set before
     * this runs.
     */
    public AnswerCardActivity_ViewBinding(AnswerCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AnswerCardActivity_ViewBinding(final AnswerCardActivity target, View source) {
        this.target = target;

        View view;
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mTvYd = Utils.findRequiredViewAsType(source, R.id.tv_yd, "field 'mTvYd'", TextView.class);
        target.mTvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'mTvWd'", TextView.class);
        target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle2'", TextView.class);
        // Both clickable views share the activity's single onClick, which tells them apart by the
        // view passed in.
        view = Utils.findRequiredView(source, R.id.tv_jxdt, "method 'onClick'");
        view7f090513 = view;
        // The debouncing listener ignores rapid repeat taps before passing the click on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jj, "method 'onClick'");
        view7f090511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AnswerCardActivity target = this.target;
        // Clearing target first makes any repeated unbind fail here instead of touching nulled
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mTvYd = null;
        target.mTvWd = null;
        target.mTvTitle2 = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // handlers.
        view7f090513.setOnClickListener(null);
        view7f090513 = null;
        view7f090511.setOnClickListener(null);
        view7f090511 = null;
    }
}
