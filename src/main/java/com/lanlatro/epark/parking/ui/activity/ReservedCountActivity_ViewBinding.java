/*
 * Binds a ReservedCountActivity's text views, a container view and a CountdownView to the
 * activity's fields, and forwards taps on the end button to its click method. Each lookup uses
 * Butter Knife's Utils under the given root and fails if the view is absent or has the wrong type.
 * unbind clears the fields and the listener and may be called only once.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.lanlatro.epark.R;

public class ReservedCountActivity_ViewBinding implements Unbinder {
  private ReservedCountActivity target;

  private View view2131230895;

  /**
   * Searches from the window decor view, so this constructor only succeeds after the activity's
   * layout has been set.
   */
  public ReservedCountActivity_ViewBinding(ReservedCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReservedCountActivity_ViewBinding(final ReservedCountActivity target, View source) {
    this.target = target;

    View view;
    target.txCountLoc = Utils.findRequiredViewAsType(source, R.id.tx_reserved_count_loc, "field 'txCountLoc'", TextView.class);
    target.txBerthType = Utils.findRequiredViewAsType(source, R.id.tx_berth_type, "field 'txBerthType'", TextView.class);
    target.txBerthNum = Utils.findRequiredViewAsType(source, R.id.tx_berth_num, "field 'txBerthNum'", TextView.class);
    target.txCarNum = Utils.findRequiredViewAsType(source, R.id.tx_car_num, "field 'txCarNum'", TextView.class);
    target.txReservedPrice = Utils.findRequiredViewAsType(source, R.id.tx_reserved_price, "field 'txReservedPrice'", TextView.class);
    target.txReservedCountTip = Utils.findRequiredViewAsType(source, R.id.tx_reserved_count_tip, "field 'txReservedCountTip'", TextView.class);
    // rlReservedCount is looked up without a type argument, so any view under that id satisfies
    // it.
    target.rlReservedCount = Utils.findRequiredView(source, R.id.rl_reserved_count, "field 'rlReservedCount'");
    target.cvReserved = Utils.findRequiredViewAsType(source, R.id.tx_reserved_counting_time, "field 'cvReserved'", CountdownView.class);
    // btn_end_reserved has no field in the activity; it is found only to attach the click handler,
    // and view2131230895 keeps it so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_end_reserved, "method 'click'");
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReservedCountActivity target = this.target;
    // A second unbind sees target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txCountLoc = null;
    target.txBerthType = null;
    target.txBerthNum = null;
    target.txCarNum = null;
    target.txReservedPrice = null;
    target.txReservedCountTip = null;
    target.rlReservedCount = null;
    target.cvReserved = null;

    // The listener captures target, so it is removed here to stop the button holding the activity.
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
  }
}
