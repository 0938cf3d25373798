/*
 * Binds the wallet history activity's list, empty view, totals panel, three total text views and
 * refund row to its fields by id, and clears them again in unbind. The decor-view constructor is
 * used when binding directly to the activity. unbind may run only once.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class RefreshRechargeActivity_ViewBinding implements Unbinder {
  private RefreshRechargeActivity target;

  public RefreshRechargeActivity_ViewBinding(RefreshRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefreshRechargeActivity_ViewBinding(RefreshRechargeActivity target, View source) {
    this.target = target;

    target.ptrListViewRecharge = Utils.findRequiredViewAsType(source, R.id.recharge_refresh_ptr_listview, "field 'ptrListViewRecharge'", PullToRefreshRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.recharge_refresh_no_data, "field 'emptyView'", ListNoDataView.class);
    // llChangeTotol is a plain View field, so it is found without a type cast, unlike the other
    // fields.
    target.llChangeTotol = Utils.findRequiredView(source, R.id.ll_recharge_total, "field 'llChangeTotol'");
    target.txRechargeTotal = Utils.findRequiredViewAsType(source, R.id.tx_recharge, "field 'txRechargeTotal'", TextView.class);
    target.txConsumeTotal = Utils.findRequiredViewAsType(source, R.id.tx_consume, "field 'txConsumeTotal'", TextView.class);
    // txRefundTotal is the field that RefundTotalSubscriber writes the refund total into.
    target.txRefundTotal = Utils.findRequiredViewAsType(source, R.id.tx_refund, "field 'txRefundTotal'", TextView.class);
    target.llTuikuan = Utils.findRequiredViewAsType(source, R.id.ll_tuikuan, "field 'llTuikuan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefreshRechargeActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrListViewRecharge = null;
    target.emptyView = null;
    target.llChangeTotol = null;
    target.txRechargeTotal = null;
    target.txConsumeTotal = null;
    target.txRefundTotal = null;
    target.llTuikuan = null;
  }
}
