/*
 * Connects a BackPayDetailsActivityNew to its layout. Each bound field is resolved from a source
 * view by id, and the pay button is wired to onViewClick. unbind reverses both. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be set. Any
 * missing or wrongly typed view throws during construction.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;

public class BackPayDetailsActivityNew_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BackPayDetailsActivityNew target;

  /**
   * Kept only so unbind can detach the pay button's listener.
   */
  private View view2131230829;

  public BackPayDetailsActivityNew_ViewBinding(BackPayDetailsActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public BackPayDetailsActivityNew_ViewBinding(final BackPayDetailsActivityNew target, View source
  ) {
    this.target = target;

    View view;
    target.backdeplace = Utils.findRequiredViewAsType(source, R.id.backde_place, "field 'backdeplace'", TextView.class);
    target.backdecode = Utils.findRequiredViewAsType(source, R.id.backde_code, "field 'backdecode'", TextView.class);
    target.berthcode = Utils.findRequiredViewAsType(source, R.id.berth_code, "field 'berthcode'", TextView.class);
    target.backdetime = Utils.findRequiredViewAsType(source, R.id.backde_time, "field 'backdetime'", TextView.class);
    target.backdeprice = Utils.findRequiredViewAsType(source, R.id.backde_price, "field 'backdeprice'", TextView.class);
    target.backdestop = Utils.findRequiredViewAsType(source, R.id.backdetail_stop, "field 'backdestop'", TextView.class);
    target.backdesupe = Utils.findRequiredViewAsType(source, R.id.backdetail_supe, "field 'backdesupe'", TextView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_backs, "field 'viewNoData'", ListNoDataView.class);
    target.viewHasBacks = Utils.findRequiredView(source, R.id.view_has_backs, "field 'viewHasBacks'");
    target.viewLayoutDiscount = Utils.findRequiredView(source, R.id.layout_discount_panel, "field 'viewLayoutDiscount'");
    target.txParkingFares = Utils.findRequiredViewAsType(source, R.id.tx_parking_fares, "field 'txParkingFares'", TextView.class);
    target.txDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tx_discount_price, "field 'txDiscountPrice'", TextView.class);
    target.txDiscountRate = Utils.findRequiredViewAsType(source, R.id.tx_discount_rate, "field 'txDiscountRate'", TextView.class);
    // The pay button has no field of its own. It is looked up just to attach the listener, and the
    // description names the method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.backde_btn, "method 'onViewClick'");
    view2131230829 = view;
    // The debouncing listener ignores a tap that follows another too closely, so the payment
    // screen is not opened twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BackPayDetailsActivityNew target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views of the released layout.
    target.backdeplace = null;
    target.backdecode = null;
    target.berthcode = null;
    target.backdetime = null;
    target.backdeprice = null;
    target.backdestop = null;
    target.backdesupe = null;
    target.viewNoData = null;
    target.viewHasBacks = null;
    target.viewLayoutDiscount = null;
    target.txParkingFares = null;
    target.txDiscountPrice = null;
    target.txDiscountRate = null;

    // Detaching the listener removes the button's reference to the listener that holds the
    // activity.
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
  }
}
