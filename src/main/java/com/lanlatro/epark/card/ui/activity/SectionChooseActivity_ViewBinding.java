/*
 * Binds SectionChooseActivity's two pull-to-refresh lists and two empty-state views by resource id
 * into its package-visible fields. unbind nulls those fields again, and calling unbind a second
 * time throws.
 */
package com.lanlatro.epark.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class SectionChooseActivity_ViewBinding implements Unbinder {
  private SectionChooseActivity target;

  @UiThread
  public SectionChooseActivity_ViewBinding(SectionChooseActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SectionChooseActivity_ViewBinding(SectionChooseActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here; the quoted field name is used in that
    // failure message.
    target.mPtrCanton = Utils.findRequiredViewAsType(source, R.id.recycler_view_canton, "field 'mPtrCanton'", PullToRefreshRecyclerView.class);
    target.mPtrSection = Utils.findRequiredViewAsType(source, R.id.recycler_view_section, "field 'mPtrSection'", PullToRefreshRecyclerView.class);
    target.mNvCantion = Utils.findRequiredViewAsType(source, R.id.layout_no_data_canton, "field 'mNvCantion'", ListNoDataView.class);
    target.mNvSection = Utils.findRequiredViewAsType(source, R.id.layout_no_data_section, "field 'mNvSection'", ListNoDataView.class);
  }

  @Override
  public void unbind() {
    SectionChooseActivity target = this.target;
    // The target is cleared before the fields, so any repeated unbind reaches the
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrCanton = null;
    target.mPtrSection = null;
    target.mNvCantion = null;
    target.mNvSection = null;
  }
}
