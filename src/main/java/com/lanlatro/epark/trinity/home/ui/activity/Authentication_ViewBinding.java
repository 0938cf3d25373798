/*
 * Fills the activity's radio group, help icon and container fields from the layout by id, and
 * nulls them again on unbind. A second unbind throws IllegalStateException because the target is
 * cleared the first time.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class Authentication_ViewBinding implements Unbinder {
  private Authentication target;

  @UiThread
  public Authentication_ViewBinding(Authentication target) {
    // The window's decor view is the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Authentication_ViewBinding(Authentication target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type.
    target.rgInvoiceInput = Utils.findRequiredViewAsType(source, R.id.rg_invoice_input, "field 'rgInvoiceInput'", RadioGroup.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Authentication target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgInvoiceInput = null;
    target.question = null;
    target.container = null;
  }
}
