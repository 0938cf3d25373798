/*
 * Binds LoginActivity's view fields from the layout and clears them again. The constructor must
 * run before the activity touches these fields. unbind may be called only once; afterwards every
 * bound field is null, and a second call throws IllegalStateException.
 */
package com.lanlatro.epark.login.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit source view, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredView(source, R.id.iv_login_close, "field 'ivClose'");
    target.ivHead = Utils.findRequiredView(source, R.id.iv_login_head, "field 'ivHead'");
    target.etName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'etName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.login_pw, "field 'etPwd'", EditText.class);
    target.tx_forget = Utils.findRequiredViewAsType(source, R.id.tx_forget, "field 'tx_forget'", TextView.class);
    // Optional lookup: tx_register is left null when the layout has no tx_register_tips view.
    target.tx_register = Utils.findOptionalViewAsType(source, R.id.tx_register_tips, "field 'tx_register'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'btnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as used, so a second unbind throws.
    this.target = null;

    target.ivClose = null;
    target.ivHead = null;
    target.etName = null;
    target.etPwd = null;
    target.tx_forget = null;
    target.tx_register = null;
    target.btnLogin = null;
  }
}
