/*
 * Links PloSearchActivity's fields to its search screen views: the refreshable result list, the
 * no-data view, a progress bar, the search box and the close control. Each lookup is required, so
 * a missing id or wrong view type fails while binding. unbind nulls every field and may run only
 * once.
 */
package com.lanlatro.epark.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class PloSearchActivity_ViewBinding implements Unbinder {
  private PloSearchActivity target;

  @UiThread
  public PloSearchActivity_ViewBinding(PloSearchActivity target) {
    // Searches the activity's whole window, from its decor view, for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PloSearchActivity_ViewBinding(PloSearchActivity target, View source) {
    this.target = target;

    target.mPullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.plo_search_recycler_view, "field 'mPullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mNoneData = Utils.findRequiredViewAsType(source, R.id.plo_search_no_data, "field 'mNoneData'", ListNoDataView.class);
    target.mSearchPb = Utils.findRequiredViewAsType(source, R.id.plo_search_pb, "field 'mSearchPb'", ProgressBar.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.plo_search_et, "field 'mSearchEt'", EditText.class);
    // Only the close control is kept as a plain View, so it needs no particular widget type.
    target.mSearchClose = Utils.findRequiredView(source, R.id.plo_search_close, "field 'mSearchClose'");
  }

  @Override
  public void unbind() {
    PloSearchActivity target = this.target;
    // Guards against a second call, which would find the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefreshRecyclerView = null;
    target.mNoneData = null;
    target.mSearchPb = null;
    target.mSearchEt = null;
    target.mSearchClose = null;
  }
}
