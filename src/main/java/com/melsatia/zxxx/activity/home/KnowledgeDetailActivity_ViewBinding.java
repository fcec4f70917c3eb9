/*
 * Binds nine fields of KnowledgeDetailActivity to views by id. Clicks on the video-switch,
 * favourite and share icons all go to its single onClick(View) method. For those three icons, one
 * lookup serves both the field and the listener: findRequiredView finds the view, castView checks
 * its type, and the view is also kept in view7f09024a, view7f09028c or view7f090297. unbind nulls
 * every field and detaches the three listeners, and it may run only once per binding.
 */
package com.melsatia.zxxx.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.melsatia.lxjy.R;

public class KnowledgeDetailActivity_ViewBinding implements Unbinder {
  private KnowledgeDetailActivity target;

  private View view7f09024a;

  private View view7f09028c;

  private View view7f090297;

  public KnowledgeDetailActivity_ViewBinding(KnowledgeDetailActivity target) {
    // The decor view is used as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeDetailActivity_ViewBinding(KnowledgeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", JzvdStd.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle2'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports everything
    // that needed this view.
    view = Utils.findRequiredView(source, R.id.iv_video_change, "field 'mIvVideoChange' and method 'onClick'");
    target.mIvVideoChange = Utils.castView(view, R.id.iv_video_change, "field 'mIvVideoChange'", ImageView.class);
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on so that onClick can switch on its id. The other two
        // icons use the same path.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zsd_sc, "field 'mIvZsdSc' and method 'onClick'");
    target.mIvZsdSc = Utils.castView(view, R.id.iv_zsd_sc, "field 'mIvZsdSc'", ImageView.class);
    view7f09028c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The download icon is only bound as a field; no click listener is attached to it.
    target.mIvDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'mIvDownload'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvIgnore1 = Utils.findRequiredViewAsType(source, R.id.tv_ignore_1, "field 'mTvIgnore1'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    KnowledgeDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mTvTitle2 = null;
    target.mIvVideoChange = null;
    target.mIvZsdSc = null;
    target.mIvDownload = null;
    target.mIvShare = null;
    target.mTvContent = null;
    target.mTvIgnore1 = null;
    target.mWebView = null;

    // The saved view references are what let these listeners be removed after the target fields
    // were nulled above.
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f09028c.setOnClickListener(null);
    view7f09028c = null;
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
  }
}
