/*
 * Binds AnswerFragment's layout to its twenty-two view fields and routes taps on tv_button to the
 * fragment's no-argument onClick. Any fragment method that touches those fields depends on this
 * constructor having run on the inflated layout. After unbind every one of those fields is null,
 * so the fragment's counter methods, which check mTvTime for null, do nothing then. unbind may be
 * called only once.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.melsatia.lxjy.R;

public class AnswerFragment_ViewBinding implements Unbinder {
  private AnswerFragment target;

  /**
   * Held so unbind can detach the click listener from tv_button.
   */
  private View view7f0904bf;

  public AnswerFragment_ViewBinding(final AnswerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a mismatched layout fails here rather than leaving a null field.
    target.mRlList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRlList'", RecyclerView.class);
    target.mGroupJx = Utils.findRequiredViewAsType(source, R.id.group_jx, "field 'mGroupJx'", Group.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    target.mTvTopNumber = Utils.findRequiredViewAsType(source, R.id.tv_top_number, "field 'mTvTopNumber'", TextView.class);
    target.mTvIgnore1 = Utils.findRequiredViewAsType(source, R.id.tv_ignore_1, "field 'mTvIgnore1'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // tv_button is looked up once and used twice: castView checks its type for the mTvButton
    // field, and the same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'mTvButton' and method 'onClick'");
    target.mTvButton = Utils.castView(view, R.id.tv_button, "field 'mTvButton'", TextView.class);
    view7f0904bf = view;
    // DebouncingOnClickListener ignores further clicks until a message it posts to the main thread
    // re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Uses findRequiredView without a type, so mViewIgnore1 stays a plain View and no cast check
    // applies.
    target.mViewIgnore1 = Utils.findRequiredView(source, R.id.view_ignore1, "field 'mViewIgnore1'");
    target.mTvIgnore2 = Utils.findRequiredViewAsType(source, R.id.tv_ignore_2, "field 'mTvIgnore2'", TextView.class);
    target.mTvIgnore3 = Utils.findRequiredViewAsType(source, R.id.tv_ignore_3, "field 'mTvIgnore3'", TextView.class);
    target.mTvZfda = Utils.findRequiredViewAsType(source, R.id.tv_zfda, "field 'mTvZfda'", TextView.class);
    target.mTvIgnore5 = Utils.findRequiredViewAsType(source, R.id.tv_ignore_5, "field 'mTvIgnore5'", TextView.class);
    target.mTvIgnore4 = Utils.findRequiredViewAsType(source, R.id.tv_ignore_4, "field 'mTvIgnore4'", TextView.class);
    target.mTvIgnore7 = Utils.findRequiredViewAsType(source, R.id.tv_ignore_7, "field 'mTvIgnore7'", TextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", JzvdStd.class);
    target.mTvIgnore8 = Utils.findRequiredViewAsType(source, R.id.tv_ignore_8, "field 'mTvIgnore8'", TextView.class);
    target.mTvDajx = Utils.findRequiredViewAsType(source, R.id.tv_dajx, "field 'mTvDajx'", TextView.class);
    target.mTvIgnore9 = Utils.findRequiredViewAsType(source, R.id.tv_ignore_9, "field 'mTvIgnore9'", TextView.class);
    target.mTvQzzd = Utils.findRequiredViewAsType(source, R.id.tv_qzzd, "field 'mTvQzzd'", TextView.class);
    target.mTvZql = Utils.findRequiredViewAsType(source, R.id.tv_zql, "field 'mTvZql'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", Chronometer.class);
    target.mLlVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'mLlVideo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AnswerFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlList = null;
    target.mGroupJx = null;
    target.mTvTop = null;
    target.mTvTopNumber = null;
    target.mTvIgnore1 = null;
    target.mTvContent = null;
    target.mTvButton = null;
    target.mViewIgnore1 = null;
    target.mTvIgnore2 = null;
    target.mTvIgnore3 = null;
    target.mTvZfda = null;
    target.mTvIgnore5 = null;
    target.mTvIgnore4 = null;
    target.mTvIgnore7 = null;
    target.mVideoView = null;
    target.mTvIgnore8 = null;
    target.mTvDajx = null;
    target.mTvIgnore9 = null;
    target.mTvQzzd = null;
    target.mTvZql = null;
    target.mTvTime = null;
    target.mLlVideo = null;

    // The listener is removed so the view no longer calls into the fragment after unbind.
    view7f0904bf.setOnClickListener(null);
    view7f0904bf = null;
  }
}
