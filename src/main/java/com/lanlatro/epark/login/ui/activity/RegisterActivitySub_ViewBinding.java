/*
 * Extends the register-screen binding so the privacy-policy view calls onClickSub on the subclass
 * activity. unbind clears this class's own listener and target, then delegates to the parent for
 * the shared fields.
 */
package com.lanlatro.epark.login.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public final class RegisterActivitySub_ViewBinding extends RegisterActivity_ViewBinding {
  private RegisterActivitySub target;
  private View parkPrivacyPolicyView;

  public RegisterActivitySub_ViewBinding(RegisterActivitySub target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivitySub_ViewBinding(final RegisterActivitySub target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.park_privacy_policy, "method 'onClickSub'");
    parkPrivacyPolicyView = view;
    // The parent constructor has already set a listener on this same view, and a view holds only
    // one click listener, so this one replaces it and clicks reach onClickSub instead of
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSub(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    parkPrivacyPolicyView.setOnClickListener(null);
    parkPrivacyPolicyView = null;

    super.unbind();
  }
}
