/*
 * Connects CardDetailsActivity's view fields to the views in its layout and routes the action
 * button's clicks to its onClick, then undoes both on unbind. The constructor looks up each view
 * by id, naming the field in the error text if a view is missing or of the wrong type. unbind may
 * run at most once, after which the activity's view fields are null.
 */
package com.lanlatro.epark.card.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class CardDetailsActivity_ViewBinding implements Unbinder {
  private CardDetailsActivity target;

  private View txButtonView;

  public CardDetailsActivity_ViewBinding(CardDetailsActivity activity) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // layout must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  public CardDetailsActivity_ViewBinding(final CardDetailsActivity target, View source) {
    this.target = target;

    target.txName = Utils.findRequiredViewAsType(source, R.id.card_details_name, "field 'txName'", TextView.class);
    target.txPlate = Utils.findRequiredViewAsType(source, R.id.card_details_plate, "field 'txPlate'", TextView.class);
    target.txPhone = Utils.findRequiredViewAsType(source, R.id.card_details_phone, "field 'txPhone'", TextView.class);
    target.txIDCard = Utils.findRequiredViewAsType(source, R.id.card_details_idcard, "field 'txIDCard'", TextView.class);
    target.txSection = Utils.findRequiredViewAsType(source, R.id.card_details_section, "field 'txSection'", TextView.class);
    target.txType = Utils.findRequiredViewAsType(source, R.id.card_details_type, "field 'txType'", TextView.class);
    target.txStartTime = Utils.findRequiredViewAsType(source, R.id.card_details_start_time, "field 'txStartTime'", TextView.class);
    target.txEndTime = Utils.findRequiredViewAsType(source, R.id.card_details_end_time, "field 'txEndTime'", TextView.class);
    target.txAmount = Utils.findRequiredViewAsType(source, R.id.card_details_amount, "field 'txAmount'", TextView.class);
    target.layoutAmount = Utils.findRequiredView(source, R.id.card_details_amount_layout, "field 'layoutAmount'");
    target.txTips = Utils.findRequiredViewAsType(source, R.id.card_details_tips, "field 'txTips'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.card_apply_ok, "field 'txButton' and method 'onClick'");
    target.txButton = Utils.castView(view, R.id.card_apply_ok, "field 'txButton'", TextView.class);
    // The button view is kept in its own field so unbind can still remove its listener after
    // target.txButton is nulled.
    txButtonView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // does not start two arrears checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CardDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txName = null;
    target.txPlate = null;
    target.txPhone = null;
    target.txIDCard = null;
    target.txSection = null;
    target.txType = null;
    target.txStartTime = null;
    target.txEndTime = null;
    target.txAmount = null;
    target.layoutAmount = null;
    target.txTips = null;
    target.txButton = null;

    txButtonView.setOnClickListener(null);
    txButtonView = null;
  }
}
