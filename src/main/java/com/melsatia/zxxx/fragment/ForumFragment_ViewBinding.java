/*
 * Looks up four views by id inside the root view passed to the constructor and stores them in the
 * matching fields of a ForumFragment. unbind later clears those fields and may succeed only once
 * per binding.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class ForumFragment_ViewBinding implements Unbinder {
  private ForumFragment target;

  public ForumFragment_ViewBinding(ForumFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout, so the
    // layout must contain all four ids. The typed lookups also fail if the view has a different
    // class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mVg = Utils.findRequiredView(source, R.id.vg, "field 'mVg'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ForumFragment target = this.target;
    // The target field doubles as the unbound flag, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mVg = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
