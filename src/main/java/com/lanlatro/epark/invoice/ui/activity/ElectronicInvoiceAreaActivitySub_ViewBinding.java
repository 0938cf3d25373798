/*
 * Finds head_right_tv in the given root view and stores it in the activity's right field; the
 * one-argument constructor takes the window's decor view as root. unbind works once: it drops its
 * target before clearing the field, so a second call throws IllegalStateException.
 */
package com.lanlatro.epark.invoice.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.trinity.widget.TextFiltrationView;

/**
 * Binds the title bar's right text to the field 'right' and clears it again on unbind.
 */
public class ElectronicInvoiceAreaActivitySub_ViewBinding implements Unbinder {
  private ElectronicInvoiceAreaActivitySub target;

  public ElectronicInvoiceAreaActivitySub_ViewBinding(ElectronicInvoiceAreaActivitySub target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElectronicInvoiceAreaActivitySub_ViewBinding(ElectronicInvoiceAreaActivitySub target, View source) {
    this.target = target;

    // Throws when the layout has no such view or it is not a TextFiltrationView.
    target.right = Utils.findRequiredViewAsType(source, R.id.head_right_tv, "field 'right'", TextFiltrationView.class);
  }

  @Override
  public void unbind() {
    ElectronicInvoiceAreaActivitySub target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right = null;
  }
}
