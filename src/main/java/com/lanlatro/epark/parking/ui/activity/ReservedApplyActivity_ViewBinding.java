/*
 * Binds the views of a ReservedApplyActivity layout to the activity's fields and sends taps on two
 * of them to its click method, then undoes all of it in unbind. The constructor looks up each view
 * under the source root with Butter Knife's Utils, which throw if a required view is missing or
 * has the wrong type. The two clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners. unbind works once; a second call throws because target has
 * already been cleared.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class ReservedApplyActivity_ViewBinding implements Unbinder {
  private ReservedApplyActivity target;

  private View view2131232412;

  private View view2131230907;

  /**
   * Uses the activity's window decor view as the search root, so the activity's content view must
   * already be set or the required lookups fail.
   */
  public ReservedApplyActivity_ViewBinding(ReservedApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReservedApplyActivity_ViewBinding(final ReservedApplyActivity target, View source) {
    this.target = target;

    View view;
    target.txBerthLoc = Utils.findRequiredViewAsType(source, R.id.tx_reserved_berth_loc, "field 'txBerthLoc'", TextView.class);
    target.txBerthNum = Utils.findRequiredViewAsType(source, R.id.tx_reserved_berth, "field 'txBerthNum'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_reserved, "field 'radioGroup'", RadioGroup.class);
    // One lookup serves both the txCarBind field and the click binding; castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tx_car_bind, "field 'txCarBind' and method 'click'");
    target.txCarBind = Utils.castView(view, R.id.tx_car_bind, "field 'txCarBind'", TextView.class);
    view2131232412 = view;
    // Taps on txCarBind and btnToApply both reach target.click with the tapped view, so click has
    // to tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rvReservedApply = Utils.findRequiredViewAsType(source, R.id.rv_reserved_apply, "field 'rvReservedApply'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_apply, "field 'btnToApply' and method 'click'");
    target.btnToApply = Utils.castView(view, R.id.btn_to_apply, "field 'btnToApply'", Button.class);
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.txTipTitle = Utils.findRequiredViewAsType(source, R.id.tx_has_pay_tip_title, "field 'txTipTitle'", TextView.class);
    target.txTip = Utils.findRequiredViewAsType(source, R.id.tx_has_pay_tip, "field 'txTip'", TextView.class);
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_reserved_apply_tips, "field 'rlTips'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReservedApplyActivity target = this.target;
    // Clearing target first makes unbind one-shot: a repeated call finds null and throws instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txBerthLoc = null;
    target.txBerthNum = null;
    target.radioGroup = null;
    target.txCarBind = null;
    target.rvReservedApply = null;
    target.btnToApply = null;
    target.txTipTitle = null;
    target.txTip = null;
    target.rlTips = null;

    // Listeners are removed as well as fields nulled, because each anonymous listener captures
    // target and would otherwise keep the activity reachable from the view.
    view2131232412.setOnClickListener(null);
    view2131232412 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
  }
}
