/*
 * Binds a LogoffApplyActivity to its layout under a root view. It fills seven activity fields: the
 * phone, code and reason inputs, a reason length label, a tips container and tips text, and the
 * code-request view. Clicks on the code-request view and the confirm view both go to the
 * activity's single onClick, so that method must tell the two apart by the view it is given.
 * unbind reverses every assignment and throws if called twice.
 */
package com.lanlatro.epark.logoff.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class LogoffApplyActivity_ViewBinding implements Unbinder {
    private LogoffApplyActivity target;

    /**
     * These hold the two click targets, so unbind can detach their listeners even after the
     * activity's own field references are cleared.
     */
    private View viewSecurityCodeGet;
    private View viewLogoffOk;

    public LogoffApplyActivity_ViewBinding(LogoffApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LogoffApplyActivity_ViewBinding(final LogoffApplyActivity target, View source) {
        this.target = target;

        View view;
        target.txPhone = Utils.findRequiredViewAsType(source, R.id.logoff_user_phone, "field 'txPhone'", TextView.class);
        target.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.logoff_security_code, "field 'etSecurityCode'", EditText.class);
        // One lookup serves both roles. The found view is cast to TextView for txGetCode, and the
        // same object gets the click listener.
        view = Utils.findRequiredView(source, R.id.logoff_security_code_get, "field 'txGetCode' and method 'onClick'");
        target.txGetCode = Utils.castView(view, R.id.logoff_security_code_get, "field 'txGetCode'", TextView.class);
        viewSecurityCodeGet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etReason = Utils.findRequiredViewAsType(source, R.id.logoff_reason, "field 'etReason'", EditText.class);
        target.txReasonLength = Utils.findRequiredViewAsType(source, R.id.logoff_reason_length, "field 'txReasonLength'", TextView.class);
        // This is kept as a plain View with no cast, so the layout may use any view type for this
        // id.
        target.layoutTips = Utils.findRequiredView(source, R.id.logoff_tips_layout, "field 'layoutTips'");
        target.txTips = Utils.findRequiredViewAsType(source, R.id.logoff_tips, "field 'txTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.logoff_ok, "method 'onClick'");
        viewLogoffOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LogoffApplyActivity target = this.target;
        // The guard makes a repeated unbind fail loudly instead of silently nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txPhone = null;
        target.etSecurityCode = null;
        target.txGetCode = null;
        target.etReason = null;
        target.txReasonLength = null;
        target.layoutTips = null;
        target.txTips = null;

        // Listeners are removed only from views this class kept itself. Views used only as fields
        // just lose their reference.
        viewSecurityCodeGet.setOnClickListener(null);
        viewSecurityCodeGet = null;
        viewLogoffOk.setOnClickListener(null);
        viewLogoffOk = null;
    }
}
