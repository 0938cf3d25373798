/*
 * Connects ParkServiceFragment's fields to views in its inflated layout and routes clicks on the
 * search and right-text header views to the fragment's onViewClick. The constructor does every
 * lookup and listener wiring. unbind must be called once, when the view is torn down, to drop
 * those references.
 */
package com.lanlatro.epark.main.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class ParkServiceFragment_ViewBinding implements Unbinder {
  private ParkServiceFragment target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View headSearchClickView;
  private View txHeadRightClickView;

  public ParkServiceFragment_ViewBinding(final ParkServiceFragment target, View view) {
    this.target = target;

    // findRequiredView throws an exception naming this field if the id is missing from the layout.
    View headSearchView = Utils.findRequiredView(view, R.id.head_right_search, "field 'headSearch' and method 'onViewClick'");
    target.headSearch = headSearchView;
    // Debounced so rapid repeat taps are filtered; both header views call the same onViewClick,
    // which must tell them apart by the view passed in.
    headSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
       target.onViewClick(v);
      }
    });
    headSearchClickView = headSearchView;
    View txHeadRightView = Utils.findRequiredView(view, R.id.head_right_tv, "field 'txHeadRigh' and method 'onViewClick'");
    // castView also throws if the found view is not a TextView.
    target.txHeadRigh = Utils.castView(txHeadRightView, R.id.head_right_tv, "field 'txHeadRigh'", TextView.class);
    txHeadRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
       target.onViewClick(v);
      }
    });
    txHeadRightClickView = txHeadRightView;
    target.ptrCoupon = Utils.findRequiredViewAsType(view, R.id.ptr_mcoupon, "field 'ptrCoupon'", PullToRefreshRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(view, R.id.coupon_no_data, "field 'emptyView'", ListNoDataView.class);
  }

  @Override
  public void unbind() {
    ParkServiceFragment target = this.target;
    // A second unbind throws, so it must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headSearch = null;
    target.txHeadRigh = null;
    target.ptrCoupon = null;
    target.emptyView = null;

    headSearchClickView.setOnClickListener(null);
    headSearchClickView = null;
    txHeadRightClickView.setOnClickListener(null);
    txHeadRightClickView = null;
  }
}
