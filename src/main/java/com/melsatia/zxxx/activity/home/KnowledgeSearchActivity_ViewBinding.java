/*
 * Connects KnowledgeSearchActivity's annotated fields to views found under a root view, and routes
 * clicks on the cancel view to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that root. Each lookup is required, so a missing id or a view of another
 * type fails at bind time. The cancel view is kept in a field so that unbind can remove its
 * listener. unbind then clears every bound field and throws if it is called again.
 */
package com.melsatia.zxxx.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

public class KnowledgeSearchActivity_ViewBinding implements Unbinder {
  private KnowledgeSearchActivity target;

  private View view7f0904c1;

  public KnowledgeSearchActivity_ViewBinding(KnowledgeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeSearchActivity_ViewBinding(final KnowledgeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mRlHotSearch = Utils.findRequiredViewAsType(source, R.id.rl_hot_search, "field 'mRlHotSearch'", RecyclerView.class);
    target.mRlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'mRlSearchResult'", RecyclerView.class);
    target.mRlHistorySearch = Utils.findRequiredViewAsType(source, R.id.rl_history_search, "field 'mRlHistorySearch'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mTvIgnore2 = Utils.findRequiredViewAsType(source, R.id.tv_ignore_2, "field 'mTvIgnore2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f0904c1 = view;
    // The debouncing listener ignores rapid repeat clicks, so the activity cannot be asked to
    // finish twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    KnowledgeSearchActivity target = this.target;
    // target is nulled below, so a second unbind call ends here with the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlHotSearch = null;
    target.mRlSearchResult = null;
    target.mRlHistorySearch = null;
    target.mEtSearch = null;
    target.mTvIgnore2 = null;

    // Detaching the listener drops its reference to the activity held by the anonymous class.
    view7f0904c1.setOnClickListener(null);
    view7f0904c1 = null;
  }
}
