/*
 * Binds the fragment's view fields to views in the inflated layout by id, then clears them on
 * unbind. The constructor looks up each required view in source and writes it straight into the
 * fragment's fields, so those fields must be visible within the package. unbind nulls the same
 * fields and drops the target; a second call throws IllegalStateException.
 */
package com.lanlatro.epark.invoice.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class InvoiceListFragment_ViewBinding implements Unbinder {
  private InvoiceListFragment target;

  public InvoiceListFragment_ViewBinding(InvoiceListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.ptrInvoice = Utils.findRequiredViewAsType(source, R.id.ptr_invoice, "field 'ptrInvoice'", PullToRefreshRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.invoice_no_data, "field 'emptyView'", ListNoDataView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.invoice_tips_tv, "field 'tvTips'", TextView.class);
    target.counttext = Utils.findRequiredViewAsType(source, R.id.tx_check_info_count, "field 'counttext'", TextView.class);
    target.moneytext = Utils.findRequiredViewAsType(source, R.id.tx_check_info_money, "field 'moneytext'", TextView.class);
    target.cb_invoice_all = Utils.findRequiredViewAsType(source, R.id.cb_invoice_all, "field 'cb_invoice_all'", CheckBox.class);
    target.next = Utils.findRequiredView(source, R.id.btn_invoice_next, "field 'next'");
    target.description = Utils.findRequiredView(source, R.id.description, "field 'description'");
  }

  @Override
  public void unbind() {
    InvoiceListFragment target = this.target;
    // Stops a second unbind once target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrInvoice = null;
    target.emptyView = null;
    target.tvTips = null;
    target.counttext = null;
    target.moneytext = null;
    target.cb_invoice_all = null;
    target.next = null;
    target.description = null;
  }
}
