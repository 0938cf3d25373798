/*
 * Wires PloCardDetailsActivity's view fields to layout ids and sends clicks on plo_card_ok to the
 * activity's onClick; unbind reverses all of it. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. Each lookup fails with an
 * exception naming the field when its id is missing from the layout.
 */
package com.lanlatro.epark.card.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class PloCardDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null here to detect a second call.
     */
    private PloCardDetailsActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View txButtonView;

    public PloCardDetailsActivity_ViewBinding(PloCardDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PloCardDetailsActivity_ViewBinding(final PloCardDetailsActivity target, View source) {
        this.target = target;

        target.txParkName = Utils.findRequiredViewAsType(source, R.id.plo_card_park_name, "field 'txParkName'", TextView.class);
        target.txName = Utils.findRequiredViewAsType(source, R.id.plo_card_details_name, "field 'txName'", TextView.class);
        target.txPlate = Utils.findRequiredViewAsType(source, R.id.plo_card_details_plate, "field 'txPlate'", TextView.class);
        target.txPhone = Utils.findRequiredViewAsType(source, R.id.plo_card_details_phone, "field 'txPhone'", TextView.class);
        target.txIDCard = Utils.findRequiredViewAsType(source, R.id.plo_card_details_idcard, "field 'txIDCard'", TextView.class);
        target.txType = Utils.findRequiredViewAsType(source, R.id.plo_card_details_type, "field 'txType'", TextView.class);
        target.txStartTime = Utils.findRequiredViewAsType(source, R.id.plo_card_details_start_time, "field 'txStartTime'", TextView.class);
        target.txEndTime = Utils.findRequiredViewAsType(source, R.id.plo_card_details_end_time, "field 'txEndTime'", TextView.class);
        target.txAmount = Utils.findRequiredViewAsType(source, R.id.plo_card_details_amount, "field 'txAmount'", TextView.class);
        target.layoutAmount = Utils.findRequiredView(source, R.id.plo_card_details_amount_layout, "field 'layoutAmount'");
        target.txTips = Utils.findRequiredViewAsType(source, R.id.plo_card_details_tips, "field 'txTips'", TextView.class);

        View view;
        // The same view serves as both the txButton field and the click source, so the description
        // names both for the error message.
        view = Utils.findRequiredView(source, R.id.plo_card_ok, "field 'txButton' and method 'onClick'");
        target.txButton = Utils.castView(view, R.id.plo_card_ok, "field 'txButton'", TextView.class);
        txButtonView = view;
        // The debouncing listener ignores further clicks until the previous one has been handled,
        // so one tap cannot start two arrears checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

    }

    @Override
    public void unbind() {
        PloCardDetailsActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txParkName = null;
        target.txName = null;
        target.txPlate = null;
        target.txPhone = null;
        target.txIDCard = null;
        target.txType = null;
        target.txStartTime = null;
        target.txEndTime = null;
        target.txAmount = null;
        target.layoutAmount = null;
        target.txTips = null;
        target.txButton = null;
        // Removing the listener drops the anonymous class's reference to the activity.
        txButtonView.setOnClickListener(null);
        txButtonView = null;

    }
}
