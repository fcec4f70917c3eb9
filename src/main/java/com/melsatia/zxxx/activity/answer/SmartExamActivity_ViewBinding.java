/*
 * Binds the mock-exam activity's avatar image and five text views to its fields. It attaches a
 * debounced click listener to the start button, which calls the activity's no-argument onClick.
 * unbind clears every bound field and detaches that listener, and throws if the bindings were
 * already cleared.
 */
package com.melsatia.zxxx.activity.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class SmartExamActivity_ViewBinding implements Unbinder {
    private SmartExamActivity target;

    private View view7f0900c8;

    /**
     * Searches from the window's decor view, so the activity's content view must be set before
     * this runs.
     */
    public SmartExamActivity_ViewBinding(SmartExamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SmartExamActivity_ViewBinding(final SmartExamActivity target, View source) {
        this.target = target;

        View view;
        target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        // Unlike the report screens, the handler drops the tapped view, since the target's onClick
        // takes no argument.
        view = Utils.findRequiredView(source, R.id.bt_start, "method 'onClick'");
        view7f0900c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SmartExamActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first lets a repeated unbind be detected by the check above.
        this.target = null;

        target.mIvUserHead = null;
        target.mTvNickName = null;
        target.mTvTitle = null;
        target.mTvType = null;
        target.mTvNumber = null;
        target.mTvTime = null;

        // Removing the listener stops the button from holding the activity after unbind.
        view7f0900c8.setOnClickListener(null);
        view7f0900c8 = null;
    }
}
