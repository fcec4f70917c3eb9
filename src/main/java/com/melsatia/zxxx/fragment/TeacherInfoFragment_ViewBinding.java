/*
 * Copies the photo, description and name views from a TeacherInfoFragment layout into the
 * fragment's fields, and clears them in unbind(). Each lookup throws if its id is missing or the
 * view has a different type. The binding holds its target only until the first unbind(), so
 * calling it again throws an IllegalStateException.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class TeacherInfoFragment_ViewBinding implements Unbinder {
    private TeacherInfoFragment target;

    @UiThread
    public TeacherInfoFragment_ViewBinding(TeacherInfoFragment target, View source) {
        this.target = target;

        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    }

    @Override
    public void unbind() {
        TeacherInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImg = null;
        target.mTvDesc = null;
        target.mTvName = null;
    }
}
