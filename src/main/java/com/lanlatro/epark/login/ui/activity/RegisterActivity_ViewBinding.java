/*
 * Finds each required view of the register screen under the source view, stores it into the
 * activity's fields, and wires the privacy-policy view's clicks to onViewClicked. unbind reverses
 * this: it clears every field it set and detaches the listener, and it may run only once per
 * binding.
 */
package com.lanlatro.epark.login.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.login.view.EImgVeriCodeView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View parkPrivacyPolicyView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout, and the typed variants also throw if
    // the view is not of the given class; the quoted text only names the member in that error.
    target.backBtn = Utils.findRequiredView(source, R.id.iv_register_close, "field 'backBtn'");
    target.ivHead = Utils.findRequiredView(source, R.id.iv_register_head, "field 'ivHead'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.code_tx, "field 'etSecurityCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.btnSecurityCode = Utils.findRequiredViewAsType(source, R.id.code_btn, "field 'btnSecurityCode'", TextView.class);
    target.evcView = Utils.findRequiredViewAsType(source, R.id.evc_view, "field 'evcView'", EImgVeriCodeView.class);
    target.cbSave = Utils.findRequiredViewAsType(source, R.id.save_check, "field 'cbSave'", CheckBox.class);
    target.txRegisterUrl = Utils.findRequiredViewAsType(source, R.id.tx_register_url, "field 'txRegisterUrl'", TextView.class);
    target.he = Utils.findRequiredViewAsType(source, R.id.he, "field 'he'", TextView.class);
    // The privacy-policy view is looked up once and used twice: it is cast into a field and kept
    // in parkPrivacyPolicyView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.park_privacy_policy, "method 'onViewClicked'");
    target.park_privacy_policy = Utils.castView(view, R.id.park_privacy_policy, "field 'park_privacy_policy'", TextView.class);
    parkPrivacyPolicyView = view;
    // The debouncing listener drops a further click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled first, so a second call fails the check instead of
    // clearing twice.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.ivHead = null;
    target.etPhone = null;
    target.etSecurityCode = null;
    target.etPwd = null;
    target.btnSecurityCode = null;
    target.evcView = null;
    target.cbSave = null;
    target.txRegisterUrl = null;
    target.he = null;
    target.park_privacy_policy = null;
    target.btnCommit = null;

    parkPrivacyPolicyView.setOnClickListener(null);
    parkPrivacyPolicyView = null;
  }
}
