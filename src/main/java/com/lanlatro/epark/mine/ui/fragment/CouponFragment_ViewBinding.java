/*
 * Connects CouponFragment's pull-to-refresh list and no-data view to the views in an inflated
 * layout, and clears them again on unbind. ButterKnife's findRequiredViewAsType fails if either id
 * is missing or holds a view of another type, so the layout must contain both.
 */
package com.lanlatro.epark.mine.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

/**
 * Binds CouponFragment's list and empty view; unbind may be called only once.
 */
public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  public CouponFragment_ViewBinding(CouponFragment target, View view) {
    this.target = target;

    target.ptrCoupon = Utils.findRequiredViewAsType(view, R.id.ptr_mcoupon, "field 'ptrCoupon'", PullToRefreshRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(view, R.id.coupon_no_data, "field 'emptyView'", ListNoDataView.class);
  }

  @Override
  public void unbind() {
    CouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds the
    // fragment once unbind has run.
    this.target = null;

    target.ptrCoupon = null;
    target.emptyView = null;
  }
}
