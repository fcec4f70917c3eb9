/*
 * Binds KnowledgeActivity's list and refresh-layout fields by id and wires the search icon to its
 * onClick method, and unbind undoes both. Each lookup is a required one, so a layout without one
 * of these ids fails at binding time. The icon view is kept in view7f090288 so that unbind can
 * detach its listener later.
 */
package com.melsatia.zxxx.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class KnowledgeActivity_ViewBinding implements Unbinder {
  private KnowledgeActivity target;

  private View view7f090288;

  public KnowledgeActivity_ViewBinding(KnowledgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeActivity_ViewBinding(KnowledgeActivity target, View source) {
    this.target = target;

    View view;
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view7f090288 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens the search screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    KnowledgeActivity target = this.target;
    // Unbinding a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;

    // Removing the listener stops the icon from keeping a reference to the activity through the
    // anonymous listener.
    view7f090288.setOnClickListener(null);
    view7f090288 = null;
  }
}
