/*
 * Copies the activity's views into its fields and clears them again, in the Butter Knife style.
 * The constructor looks up each required id under the source view and assigns it to the matching
 * field on the target. unbind() nulls every one of those fields, along with the binding's own
 * reference. Binding has to happen after the activity's layout is set. unbind() works once; a
 * second call throws IllegalStateException.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

/**
 * Binds RecordRoadDetailActivity's texts and panels by id.
 */
public class RecordRoadDetailActivity_ViewBinding implements Unbinder {
  private RecordRoadDetailActivity target;

  public RecordRoadDetailActivity_ViewBinding(RecordRoadDetailActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RecordRoadDetailActivity_ViewBinding(RecordRoadDetailActivity target, View source) {
    this.target = target;

    // Each quoted field description is the text Butter Knife puts in its error when an id is
    // missing from the layout or the view has the wrong type.
    target.txPlace = Utils.findRequiredViewAsType(source, R.id.tx_road_place, "field 'txPlace'", TextView.class);
    target.txBerthCode = Utils.findRequiredViewAsType(source, R.id.tx_road_berth, "field 'txBerthCode'", TextView.class);
    target.txStartTime = Utils.findRequiredViewAsType(source, R.id.tx_road_start, "field 'txStartTime'", TextView.class);
    target.txBillTime = Utils.findRequiredViewAsType(source, R.id.tx_road_bill, "field 'txBillTime'", TextView.class);
    target.txEndTime = Utils.findRequiredViewAsType(source, R.id.tx_road_end, "field 'txEndTime'", TextView.class);
    target.txBillDuration = Utils.findRequiredViewAsType(source, R.id.tx_road_duration, "field 'txBillDuration'", TextView.class);
    target.txPayAmount = Utils.findRequiredViewAsType(source, R.id.tx_road_should, "field 'txPayAmount'", TextView.class);
    target.txActuallyAmount = Utils.findRequiredViewAsType(source, R.id.tx_road_actual, "field 'txActuallyAmount'", TextView.class);
    target.txStatus = Utils.findRequiredViewAsType(source, R.id.tx_road_status, "field 'txStatus'", TextView.class);
    target.txCoupon = Utils.findRequiredViewAsType(source, R.id.tx_road_coupon, "field 'txCoupon'", TextView.class);
    target.txDiscount = Utils.findRequiredViewAsType(source, R.id.tx_road_discount, "field 'txDiscount'", TextView.class);
    target.txDiscountRate = Utils.findRequiredViewAsType(source, R.id.tx_road_discount_rate, "field 'txDiscountRate'", TextView.class);
    target.txPlate = Utils.findRequiredViewAsType(source, R.id.tx_road_plate, "field 'txPlate'", TextView.class);
    // The three panels are bound as plain View without a cast, so any view type at those ids is
    // accepted.
    target.panelDiscount = Utils.findRequiredView(source, R.id.panel_road_discount, "field 'panelDiscount'");
    target.panelCoupon = Utils.findRequiredView(source, R.id.panel_road_coupon, "field 'panelCoupon'");
    target.panelPlate = Utils.findRequiredView(source, R.id.panel_road_plate, "field 'panelPlate'");
  }

  @Override
  public void unbind() {
    RecordRoadDetailActivity target = this.target;
    // Clearing target before the fields are nulled is what makes a second unbind() fail here
    // instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer references these views after unbinding.
    target.txPlace = null;
    target.txBerthCode = null;
    target.txStartTime = null;
    target.txBillTime = null;
    target.txEndTime = null;
    target.txBillDuration = null;
    target.txPayAmount = null;
    target.txActuallyAmount = null;
    target.txStatus = null;
    target.txCoupon = null;
    target.txDiscount = null;
    target.txDiscountRate = null;
    target.txPlate = null;
    target.panelDiscount = null;
    target.panelCoupon = null;
    target.panelPlate = null;
  }
}
