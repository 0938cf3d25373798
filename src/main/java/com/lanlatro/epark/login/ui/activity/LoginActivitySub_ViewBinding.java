/*
 * View binding for the login variant. The parent constructor binds the shared login views first,
 * then this one finds the agreement checkbox and wires three views to the activity through
 * debouncing click listeners. unbind clears these views and listeners, then calls the parent's
 * unbind; a second call throws.
 */
package com.lanlatro.epark.login.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public final class LoginActivitySub_ViewBinding extends LoginActivity_ViewBinding {
  private LoginActivitySub target;

  private View loginCodeBtnView;

  private View txRegisterUrlView;

  private View txPrivacyUrlView;

  public LoginActivitySub_ViewBinding(LoginActivitySub target) {
    // Without an explicit source view, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivitySub_ViewBinding(final LoginActivitySub target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup: a layout without save_check fails at bind time rather than later.
    target.cbSave = Utils.findRequiredViewAsType(source, R.id.save_check, "field 'cbSave'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_code_btn, "method 'onLoginCodeClick'");
    loginCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginCodeClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_register_url, "method 'onClickSub'");
    txRegisterUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSub(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_privacy_url, "method 'onClickSub'");
    txPrivacyUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSub(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivitySub target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as used, so a repeated unbind throws above.
    this.target = null;

    target.cbSave = null;

    loginCodeBtnView.setOnClickListener(null);
    loginCodeBtnView = null;
    txRegisterUrlView.setOnClickListener(null);
    txRegisterUrlView = null;
    txPrivacyUrlView.setOnClickListener(null);
    txPrivacyUrlView = null;

    // Parent fields are cleared last, after this class's own views.
    super.unbind();
  }
}
