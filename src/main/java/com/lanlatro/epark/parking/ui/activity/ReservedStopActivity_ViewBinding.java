/*
 * Binds a ReservedStopActivity's refreshable list, empty-state view, pager, page indicator and
 * search area to the activity's fields, and forwards taps on the search area to viewClick. Lookups
 * go through Butter Knife's Utils under the given root and throw if a view is missing or mistyped.
 * unbind nulls every field and detaches the one listener, and it may run only once.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.rd.PageIndicatorView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class ReservedStopActivity_ViewBinding implements Unbinder {
  private ReservedStopActivity target;

  private View view2131231620;

  public ReservedStopActivity_ViewBinding(ReservedStopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReservedStopActivity_ViewBinding(final ReservedStopActivity target, View source) {
    this.target = target;

    View view;
    target.ptrCoupon = Utils.findRequiredViewAsType(source, R.id.ptr_coupon_stop, "field 'ptrCoupon'", PullToRefreshRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.coupon_no_data, "field 'emptyView'", ListNoDataView.class);
    // rootPager and rlIndicator are fetched without a type check, so they accept any view type.
    target.rootPager = Utils.findRequiredView(source, R.id.rl_viewpager, "field 'rootPager'");
    target.rlIndicator = Utils.findRequiredView(source, R.id.rl_indicator, "field 'rlIndicator'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_reserved, "field 'viewPager'", ViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'indicatorView'", PageIndicatorView.class);
    // llSearch is stored straight from the lookup without castView, so it is kept as a plain View.
    view = Utils.findRequiredView(source, R.id.ll_reserved_search, "field 'llSearch' and method 'viewClick'");
    target.llSearch = view;
    view2131231620 = view;
    // Taps are forwarded to viewClick rather than click, unlike the other screens' bindings.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReservedStopActivity target = this.target;
    // target is cleared before the fields so that a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrCoupon = null;
    target.emptyView = null;
    target.rootPager = null;
    target.rlIndicator = null;
    target.viewPager = null;
    target.indicatorView = null;
    target.llSearch = null;

    view2131231620.setOnClickListener(null);
    view2131231620 = null;
  }
}
