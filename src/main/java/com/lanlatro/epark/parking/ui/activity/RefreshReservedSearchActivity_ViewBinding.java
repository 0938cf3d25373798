/*
 * Binds the reserved-search activity's list, empty view, search box and filter view, and routes
 * clicks on the cancel text to the activity's click method. The cancel view is kept in a field so
 * that unbind can remove its listener as well as clear the activity's fields.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class RefreshReservedSearchActivity_ViewBinding implements Unbinder {
  private RefreshReservedSearchActivity target;

  private View txReservedCancelView;

  public RefreshReservedSearchActivity_ViewBinding(RefreshReservedSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefreshReservedSearchActivity_ViewBinding(final RefreshReservedSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.ptrCoupon = Utils.findRequiredViewAsType(source, R.id.ptr_coupon_search, "field 'ptrCoupon'", PullToRefreshRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.coupon_no_data, "field 'emptyView'", ListNoDataView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_reserved_search, "field 'etSearch'", EditText.class);
    target.llFilterView = Utils.findRequiredView(source, R.id.ll_has_no_filter, "field 'llFilterView'");
    view = Utils.findRequiredView(source, R.id.tx_reserved_cancel, "method 'click'");
    txReservedCancelView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled on the main thread, so rapid taps call click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RefreshReservedSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrCoupon = null;
    target.emptyView = null;
    target.etSearch = null;
    target.llFilterView = null;

    // Removing the listener drops the anonymous listener's reference to the target activity.
    txReservedCancelView.setOnClickListener(null);
    txReservedCancelView = null;
  }
}
