/*
 * Binds the fragment's list and refresh-layout fields to views in its layout by id and type, and
 * clears them again on unbind. A missing or mistyped view fails with an error naming the field.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;

public class MyXiTiCollectionFragment_ViewBinding implements Unbinder {
  private MyXiTiCollectionFragment target;

  public MyXiTiCollectionFragment_ViewBinding(MyXiTiCollectionFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyXiTiCollectionFragment target = this.target;
    // unbind can run only once. After that, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;
  }
}
