/*
 * Binds FastChargeFragment's views from the root view into its fields. It wires the apply button
 * so clicks reach onClickEvent through a debouncing listener. unbind must run once when the view
 * is torn down. It nulls every bound field and removes the click listener, and a second call
 * throws IllegalStateException.
 */
package com.lanlatro.epark.trinity.home.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.trinity.widget.GroupEditTextViewNew;

public class FastChargeFragment_ViewBinding implements Unbinder {
  private FastChargeFragment target;

  /**
   * This holds the apply button so unbind can remove its click listener after the field on the
   * fragment has been cleared.
   */
  private View view7f09034b;

  public FastChargeFragment_ViewBinding(final FastChargeFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type. The quoted
    // field description appears in the error message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sc_fast_charge, "field 'scrollView'", ScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.apply_charge_btn, "field 'btnParkApply' and method 'onClickEvent'");
    target.btnParkApply = Utils.castView(view, R.id.apply_charge_btn, "field 'btnParkApply'", Button.class);
    view7f09034b = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after a handled one, so
    // fast taps call onClickEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.groupEdit = Utils.findRequiredViewAsType(source, R.id.charge_group_edit_text, "field 'groupEdit'", GroupEditTextViewNew.class);
    target.txTimeAllow = Utils.findRequiredViewAsType(source, R.id.tx_charge_time_allow, "field 'txTimeAllow'", TextView.class);
    target.cbLight = Utils.findRequiredViewAsType(source, R.id.charge_cb_light, "field 'cbLight'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FastChargeFragment target = this.target;
    // Clearing target first makes a repeated unbind fail loudly instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.btnParkApply = null;
    target.groupEdit = null;
    target.txTimeAllow = null;
    target.cbLight = null;

    // The listener captures the fragment, so removing it stops the button from keeping the
    // fragment reachable.
    view7f09034b.setOnClickListener(null);
    view7f09034b = null;
  }
}
