/*
 * Binds the logoff-application form into the activity: phone text, code input, reason input and
 * its length label, the tips views and the verification view. The get-code view and the ok view
 * both get debouncing listeners that forward to onClick(View). unbind nulls every field it set,
 * detaches both listeners, and throws on a second call.
 */
package com.lanlatro.epark.loginoff.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class LogoffApplyActivity_ViewBinding implements Unbinder {
  private LogoffApplyActivity target;

  private View txGetCodeView;

  private View okView;

  public LogoffApplyActivity_ViewBinding(LogoffApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoffApplyActivity_ViewBinding(final LogoffApplyActivity target, View source) {
    this.target = target;

    View view;
    target.txPhone = Utils.findRequiredViewAsType(source, R.id.logoff_user_phone, "field 'txPhone'", TextView.class);
    target.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.logoff_security_code, "field 'etSecurityCode'", EditText.class);
    // The get-code view is both a field and a click target, so it is cast into txGetCode and also
    // kept in txGetCodeView for unbind.
    view = Utils.findRequiredView(source, R.id.logoff_security_code_get, "field 'txGetCode' and method 'onClick'");
    target.txGetCode = Utils.castView(view, R.id.logoff_security_code_get, "field 'txGetCode'", TextView.class);
    txGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etReason = Utils.findRequiredViewAsType(source, R.id.logoff_reason, "field 'etReason'", EditText.class);
    target.txReasonLength = Utils.findRequiredViewAsType(source, R.id.logoff_reason_length, "field 'txReasonLength'", TextView.class);
    // layoutTips and verification are bound as plain View, so no type check is applied to them.
    target.layoutTips = Utils.findRequiredView(source, R.id.logoff_tips_layout, "field 'layoutTips'");
    target.txTips = Utils.findRequiredViewAsType(source, R.id.logoff_tips, "field 'txTips'", TextView.class);
    target.verification = Utils.findRequiredView(source, R.id.verification, "field 'verification'");
    // The logoff_ok and logoff_tips ids also appear in the other logoff bindings; each lookup is
    // scoped to this activity's own source view.
    view = Utils.findRequiredView(source, R.id.logoff_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first while the method still nulls the activity's
    // fields through it.
    LogoffApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txPhone = null;
    target.etSecurityCode = null;
    target.txGetCode = null;
    target.etReason = null;
    target.txReasonLength = null;
    target.layoutTips = null;
    target.txTips = null;
    target.verification = null;

    txGetCodeView.setOnClickListener(null);
    txGetCodeView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
