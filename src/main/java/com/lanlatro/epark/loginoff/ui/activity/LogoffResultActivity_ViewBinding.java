/*
 * Binds the logoff result screen's two text views into the activity and forwards debounced clicks
 * on the ok view to onClick(View). unbind clears both fields and the listener, and throws if
 * already unbound.
 */
package com.lanlatro.epark.loginoff.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class LogoffResultActivity_ViewBinding implements Unbinder {
  private LogoffResultActivity target;

  private View okView;

  public LogoffResultActivity_ViewBinding(LogoffResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoffResultActivity_ViewBinding(final LogoffResultActivity target, View source) {
    this.target = target;

    View view;
    target.mTips = Utils.findRequiredViewAsType(source, R.id.logoff_tips, "field 'mTips'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    // Only logoff_ok gets a listener; mTips and result are only bound as fields here.
    view = Utils.findRequiredView(source, R.id.logoff_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target first means a second unbind throws instead of touching views that were
    // already released.
    LogoffResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTips = null;
    target.result = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
