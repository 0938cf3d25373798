/*
 * Binds the activity's view fields to layout views by id and sends clicks on the apply button to
 * target.onClick through a debouncing listener. The two-argument constructor does all lookups, and
 * the one-argument form uses the window's decor view as the root. unbind clears every field and
 * the listener, and it may run only once.
 */
package com.lanlatro.epark.invoice.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class InvoiceApplyActivity_ViewBinding implements Unbinder {
  private InvoiceApplyActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View btnApplyView;

  /**
   * Looks views up under the whole window content.
   */
  public InvoiceApplyActivity_ViewBinding(InvoiceApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceApplyActivity_ViewBinding(final InvoiceApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method from this
    // description in the error.
    view = Utils.findRequiredView(source, R.id.invoice_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = view;
    btnApplyView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap does not
    // open the confirmation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType also casts to the given class and fails if the view is of another
    // type.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.invoice_apply_rg, "field 'mRadioGroup'", RadioGroup.class);
    target.rbPerson = Utils.findRequiredViewAsType(source, R.id.rb_person, "field 'rbPerson'", RadioButton.class);
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    target.mLayoutNum = Utils.findRequiredView(source, R.id.invoice_apply_num_layout, "field 'mLayoutNum'");
    target.mLayoutAddress = Utils.findRequiredView(source, R.id.invoice_apply_address_layout, "field 'mLayoutAddress'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.invoice_apply_title, "field 'tvTitle'", EditText.class);
    target.khhaccount = Utils.findRequiredViewAsType(source, R.id.invoice_apply_khhaccount, "field 'khhaccount'", EditText.class);
    target.khh = Utils.findRequiredViewAsType(source, R.id.invoice_apply_khh, "field 'khh'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.invoice_apply_num, "field 'tvNum'", TextView.class);
    target.phonelabel = Utils.findRequiredViewAsType(source, R.id.phonelabel, "field 'phonelabel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.invoice_apply_address, "field 'tvAddress'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.invoice_apply_content, "field 'tvContent'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.invoice_apply_amont, "field 'tvAmount'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.invoice_apply_email, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.invoice_apply_phone, "field 'tvPhone'", TextView.class);
    target.khhaccountLayout = Utils.findRequiredView(source, R.id.invoice_apply_khhaccount_layout, "field 'khhaccountLayout'");
    target.khhLayout = Utils.findRequiredView(source, R.id.invoice_apply_khh_layout, "field 'khhLayout'");
  }

  @Override
  public void unbind() {
    InvoiceApplyActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnApply = null;
    target.mRadioGroup = null;
    target.rbPerson = null;
    target.rbCompany = null;
    target.mLayoutNum = null;
    target.mLayoutAddress = null;
    target.tvTitle = null;
    target.khhaccount = null;
    target.khh = null;
    target.tvNum = null;
    target.phonelabel = null;
    target.tvAddress = null;
    target.tvContent = null;
    target.tvAmount = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.khhaccountLayout = null;
    target.khhLayout = null;

    // Removing the listener drops its reference to the activity along with the field references.
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
