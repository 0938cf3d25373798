/*
 * Binds a LogoffActivity to its layout under a root view. It looks up two text views into the
 * activity's fields and sends clicks on the exit and confirm views to the activity's onClick
 * through debouncing listeners. Butter Knife's required lookups throw if an id is missing, so the
 * layout must be in place before this binding is built. unbind clears the fields and listeners and
 * may run only once.
 */
package com.lanlatro.epark.logoff.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class LogoffActivity_ViewBinding implements Unbinder {
    private LogoffActivity target;

    private View viewLogoffExit;
    private View viewLogoffOk;

    /**
     * Uses the window's decor view as the root, so every id is searched in the whole window
     * content.
     */
    public LogoffActivity_ViewBinding(LogoffActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LogoffActivity_ViewBinding(final LogoffActivity target, View source) {
        this.target = target;

        View view;
        target.txTips = Utils.findRequiredViewAsType(source, R.id.logoff_tips, "field 'txTips'", TextView.class);
        target.txConditions = Utils.findRequiredViewAsType(source, R.id.logoff_conditions, "field 'txConditions'", TextView.class);
        // This view is not stored on the activity. It is kept here only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.logoff_exit, "method 'onClick'");
        viewLogoffExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        LogoffActivity target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txTips = null;
        target.txConditions = null;

        // The anonymous listeners hold the activity, so clearing them stops the views from keeping
        // it reachable.
        viewLogoffExit.setOnClickListener(null);
        viewLogoffExit = null;
        viewLogoffOk.setOnClickListener(null);
        viewLogoffOk = null;
    }
}
