/*
 * Connects the activity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id and stores it in the matching activity field. For clickable
 * views it attaches a debouncing listener that forwards the view to the activity's onClick. It
 * also keeps its own references to the six clickable views, so unbind can detach their listeners
 * after clearing the activity's fields, and a binding can be unbound only once.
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

public class PloCardApplyActivity_ViewBinding implements Unbinder
{
    private PloCardApplyActivity target;

    /**
     * Binds against the window's decor view, so the activity's layout must already be set when
     * this runs.
     */
    public PloCardApplyActivity_ViewBinding(PloCardApplyActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public PloCardApplyActivity_ViewBinding(final PloCardApplyActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type.
        target.mTvParkName = Utils.findRequiredViewAsType(source, R.id.plo_card_park_name, "field 'mTvParkName'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.plo_card_user_name, "field 'mEtName'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.plo_card_phone, "field 'mEtPhone'", EditText.class);
        target.mTvPlate = Utils.findRequiredViewAsType(source, R.id.plo_card_plate, "field 'mTvPlate'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.plo_card_type, "field 'mTvType'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.plo_card_agreement_cb, "field 'mCheckBox'", CheckBox.class);
        // The submit button is both a field and a click source, so it is stored in the activity
        // and also in mBtnView for unbind.
        view = Utils.findRequiredView(source, R.id.plo_card_ok, "field 'mBtn' and method 'onClick'");
        target.mBtn = view;
        mBtnView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.month_card_count, "field 'mTvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.month_card_minus, "field 'mViewMinus' and method 'onClick'");
        target.mViewMinus = view;
        mViewMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.month_card_plus, "field 'mViewPlus' and method 'onClick'");
        target.mViewPlus = view;
        mViewPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.mTvValidTime = Utils.findRequiredViewAsType(source, R.id.month_card_valid_time, "field 'mTvValidTime'", TextView.class);
        // The agreement link and the two row layouts have no field in the activity; they are kept
        // here only so their listeners can be removed.
        view = Utils.findRequiredView(source, R.id.plo_card_agreement_web, "method 'onClick'");
        mAgreementWebView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.plo_card_plate_layout, "method 'onClick'");
        mPlateLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.plo_card_type_layout, "method 'onClick'");
        mTypeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        PloCardApplyActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of touching fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvParkName = null;
        target.mEtName = null;
        target.mEtPhone = null;
        target.mTvPlate = null;
        target.mTvType = null;
        target.mCheckBox = null;
        target.mBtn = null;
        target.mTvCount = null;
        target.mViewMinus = null;
        target.mViewPlus = null;
        target.mTvValidTime = null;

        // Detaching the listeners stops the views from holding the activity through the forwarding
        // callbacks.
        mBtnView.setOnClickListener(null);
        mBtnView = null;
        mViewMinusView.setOnClickListener(null);
        mViewMinusView = null;
        mViewPlusView.setOnClickListener(null);
        mViewPlusView = null;
        mAgreementWebView.setOnClickListener(null);
        mAgreementWebView = null;
        mPlateLayoutView.setOnClickListener(null);
        mPlateLayoutView = null;
        mTypeLayoutView.setOnClickListener(null);
        mTypeLayoutView = null;
    }

    /**
     * Set in the constructor and cleared in unbind; used only to remove the click listeners.
     */
    private View mBtnView;
    private View mViewMinusView;
    private View mViewPlusView;
    private View mAgreementWebView;
    private View mPlateLayoutView;
    private View mTypeLayoutView;
}
