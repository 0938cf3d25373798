/*
 * Binds a LogoffResultActivity to its layout. It sets the mTips text view and sends confirm
 * clicks, debounced, to the activity's onClick. unbind then clears both and throws if called a
 * second time.
 */
package com.lanlatro.epark.logoff.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class LogoffResultActivity_ViewBinding implements Unbinder {
    private LogoffResultActivity target;

    private View viewLogoffOk;

    public LogoffResultActivity_ViewBinding(LogoffResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LogoffResultActivity_ViewBinding(final LogoffResultActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup, so a layout without this id throws when the binding is built.
        target.mTips = Utils.findRequiredViewAsType(source, R.id.logoff_tips, "field 'mTips'", TextView.class);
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
        LogoffResultActivity target = this.target;
        // target doubles as the unbound flag. Null here means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTips = null;

        viewLogoffOk.setOnClickListener(null);
        viewLogoffOk = null;
    }
}
