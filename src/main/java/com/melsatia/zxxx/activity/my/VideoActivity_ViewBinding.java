/*
 * Connects VideoActivity's player and chronometer views to its fields, and clears them on unbind,
 * which may run only once.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;
import android.widget.Chronometer;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.melsatia.lxjy.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the view or it has another type, so the activity's
    // null checks on mTime do not cover a missing view here.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdStd.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", Chronometer.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
    target.mTime = null;
  }
}
