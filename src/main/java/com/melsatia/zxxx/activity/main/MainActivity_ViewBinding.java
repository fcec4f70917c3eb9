/*
 * Wires MainActivity's bottom-bar radio buttons, content frame, radio group and free-image view to
 * the activity. The constructor finds each view by id in the given root and stores the typed ones
 * in the activity's fields. It also routes clicks from five views into the single target.onClick
 * through debouncing listeners. unbind reverses this: it clears the activity's view fields,
 * detaches every listener, and may run only once per binding.
 */
package com.melsatia.zxxx.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null here means the bindings were already cleared.
   */
  private MainActivity target;

  /**
   * Each saved view is one that got a click listener, kept so unbind can detach it even where the
   * activity has no field for it, as with rb_forum and iv_free.
   */
  private View rbStudyView;

  private View rbHomeView;

  private View rbMyView;

  private View ivFreeView;

  private View rbForumView;

  /**
   * Searches the window's decor view, so the content layout must already be set or the
   * required-view lookups below throw for the missing ids.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.rb_study, "field 'mRbStudy' and method 'onClick'");
    target.mRbStudy = Utils.castView(view, R.id.rb_study, "field 'mRbStudy'", RadioButton.class);
    rbStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'mRbHome' and method 'onClick'");
    target.mRbHome = Utils.castView(view, R.id.rb_home, "field 'mRbHome'", RadioButton.class);
    rbHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_my, "field 'mRbMy' and method 'onClick'");
    target.mRbMy = Utils.castView(view, R.id.rb_my, "field 'mRbMy'", RadioButton.class);
    rbMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rb_forum and iv_free get only a click handler; the activity keeps no field for either.
    view = Utils.findRequiredView(source, R.id.rb_forum, "method 'onClick'");
    rbForumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_free, "method 'onClick'");
    ivFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbStudy = null;
    target.mFlContent = null;
    target.mRbHome = null;
    target.mRbMy = null;
    target.mRadioGroup = null;

    rbStudyView.setOnClickListener(null);
    rbStudyView = null;
    rbHomeView.setOnClickListener(null);
    rbHomeView = null;
    rbMyView.setOnClickListener(null);
    rbMyView = null;
    ivFreeView.setOnClickListener(null);
    ivFreeView = null;
    rbForumView.setOnClickListener(null);
    rbForumView = null;
  }
}
