/*
 * Binds CardApplyActivity's view fields by id from a source view, and routes clicks on seven views
 * to target.onClick through DebouncingOnClickListener. The one-argument constructor uses the
 * window's decor view as the source. unbind reverses both steps by nulling the fields and
 * detaching the listeners. It can run only once, because a second call finds target null and
 * throws.
 */
package com.lanlatro.epark.card.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class CardApplyActivity_ViewBinding implements Unbinder {
  private CardApplyActivity target;

  /**
   * Each of these fields holds a clickable view only so that unbind can remove its listener later.
   */
  private View view2131230934;

  private View view2131231691;

  private View view2131231699;

  private View view2131230941;

  private View view2131230931;

  private View view2131230937;

  private View view2131230939;

  public CardApplyActivity_ViewBinding(CardApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardApplyActivity_ViewBinding(final CardApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent from the source
    // or has a different view type.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.card_apply_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.card_apply_phone, "field 'mEtPhone'", EditText.class);
    target.mEtIDCard = Utils.findRequiredViewAsType(source, R.id.card_apply_idcard, "field 'mEtIDCard'", EditText.class);
    target.mTvPlate = Utils.findRequiredViewAsType(source, R.id.card_apply_plate, "field 'mTvPlate'", TextView.class);
    target.mTvSection = Utils.findRequiredViewAsType(source, R.id.card_apply_section, "field 'mTvSection'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.card_apply_type, "field 'mTvType'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.card_apply_agreement_cb, "field 'mCheckBox'", CheckBox.class);
    // This view serves as both a field and a click source, so one lookup fills the field and
    // attaches the listener. mViewMinus and mViewPlus are bound the same way.
    view = Utils.findRequiredView(source, R.id.card_apply_ok, "field 'mBtn' and method 'onClick'");
    target.mBtn = view;
    view2131230934 = view;
    // Each click is forwarded to the single onClick, which branches on the view id; debouncing
    // suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.month_card_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.month_card_minus, "field 'mViewMinus' and method 'onClick'");
    target.mViewMinus = view;
    view2131231691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_card_plus, "field 'mViewPlus' and method 'onClick'");
    target.mViewPlus = view;
    view2131231699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvValidTime = Utils.findRequiredViewAsType(source, R.id.month_card_valid_time, "field 'mTvValidTime'", TextView.class);
    // Views bound only for clicks get no field on the activity; their reference lives here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.card_apply_agreement_web, "method 'onClick'");
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_apply_plate_layout, "method 'onClick'");
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_apply_section_layout, "method 'onClick'");
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_apply_type_layout, "method 'onClick'");
    view2131230941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardApplyActivity target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtIDCard = null;
    target.mTvPlate = null;
    target.mTvSection = null;
    target.mTvType = null;
    target.mCheckBox = null;
    target.mBtn = null;
    target.mTvCount = null;
    target.mViewMinus = null;
    target.mViewPlus = null;
    target.mTvValidTime = null;

    // Detaching each listener drops the anonymous class that still refers to target, so the views
    // no longer reach the activity.
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
    view2131231691.setOnClickListener(null);
    view2131231691 = null;
    view2131231699.setOnClickListener(null);
    view2131231699 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
  }
}
