/*
 * Binds PayResultCountDownActivity's payView and adimage banner, and sends clicks on three buttons
 * (back, empty-state submit and pay-result submit) to the activity's single onClick. That onClick
 * must tell them apart by view id. The three clickable views are kept so unbind can remove their
 * listeners. unbind may run once.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.PayResultView;
import com.youth.banner.Banner;

public class PayResultCountDownActivity_ViewBinding implements Unbinder {
  private PayResultCountDownActivity target;

  /**
   * Button views are kept only for unbind, which detaches their listeners.
   */
  private View backBtn;
  private View emptySubmitBtn;
  private View payResultSubmitBtn;

  public PayResultCountDownActivity_ViewBinding(PayResultCountDownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayResultCountDownActivity_ViewBinding(final PayResultCountDownActivity target,
      View source) {
    this.target = target;

    // Required lookups fail if the id is absent or the view is not of the given class.
    target.payView = Utils.findRequiredViewAsType(source, R.id.pay_state_data, "field 'payView'", PayResultView.class);
    target.adimage = Utils.findRequiredViewAsType(source, R.id.adimage, "field 'adimage'", Banner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtn = view;
    // Debouncing drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_empty_submit, "method 'onClick'");
    emptySubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This third button shares the same onClick target as the other two.
    view = Utils.findRequiredView(source, R.id.btn_pay_resutl_submit, "method 'onClick'");
    payResultSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultCountDownActivity target = this.target;
    // Throws if unbind is called again after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payView = null;
    target.adimage = null;

    backBtn.setOnClickListener(null);
    backBtn = null;
    emptySubmitBtn.setOnClickListener(null);
    emptySubmitBtn = null;
    payResultSubmitBtn.setOnClickListener(null);
    payResultSubmitBtn = null;
  }
}
