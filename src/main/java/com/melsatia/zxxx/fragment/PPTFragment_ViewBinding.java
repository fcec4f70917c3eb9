/*
 * Binds PPTFragment's single list field to the view with id rl_list, failing with the field name
 * if that view is absent or not a RecyclerView. unbind clears the field and throws when called
 * twice.
 */
package com.melsatia.zxxx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class PPTFragment_ViewBinding implements Unbinder {
  private PPTFragment target;

  public PPTFragment_ViewBinding(PPTFragment target, View source) {
    this.target = target;

    target.mRlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mRlList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PPTFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlList = null;
  }
}
