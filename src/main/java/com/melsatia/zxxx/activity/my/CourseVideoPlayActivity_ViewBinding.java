/*
 * Binds the activity's video player, list and chronometer fields by view id, and sets them back to
 * null on unbind.
 */
package com.melsatia.zxxx.activity.my;

import android.view.View;
import android.widget.Chronometer;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.melsatia.lxjy.R;

public class CourseVideoPlayActivity_ViewBinding implements Unbinder {
  private CourseVideoPlayActivity target;

  public CourseVideoPlayActivity_ViewBinding(CourseVideoPlayActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  public CourseVideoPlayActivity_ViewBinding(CourseVideoPlayActivity target, View source) {
    this.target = target;

    // Butter Knife throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", JzvdStd.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", Chronometer.class);
  }

  @Override
  public void unbind() {
    CourseVideoPlayActivity target = this.target;
    // A second unbind throws. The target is cleared first, so the binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mRvList = null;
    target.mTvTime = null;
  }
}
