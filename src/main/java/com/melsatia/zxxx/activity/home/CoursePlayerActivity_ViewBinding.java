/*
 * Binds CoursePlayerActivity's video view by resource id, searching from the window's decor view
 * when no root is given. The lookup throws if the view is missing or not a JzvdStd. unbind clears
 * the field and the target, so a second call throws.
 */
package com.melsatia.zxxx.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.melsatia.lxjy.R;

public class CoursePlayerActivity_ViewBinding implements Unbinder {
    private CoursePlayerActivity target;

    public CoursePlayerActivity_ViewBinding(CoursePlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CoursePlayerActivity_ViewBinding(CoursePlayerActivity target, View source) {
        this.target = target;

        target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", JzvdStd.class);
    }

    @Override
    public void unbind() {
        CoursePlayerActivity target = this.target;
        // The target is cleared right after this check, so this is what catches a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.video_view = null;
    }
}
