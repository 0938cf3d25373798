/*
 * Binds the logoff screen's three text views into the activity and sends clicks on the exit and ok
 * views to the same onClick(View) method, each through a debouncing listener. unbind clears the
 * fields and both listeners, and throws if called a second time.
 */
package com.lanlatro.epark.loginoff.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class LogoffActivity_ViewBinding implements Unbinder {
  private LogoffActivity target;

  private View exitView;

  private View okView;

  public LogoffActivity_ViewBinding(LogoffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both buttons share onClick, which receives the clicked view, so the activity can tell them
   * apart by that view's id.
   */
  public LogoffActivity_ViewBinding(final LogoffActivity target, View source) {
    this.target = target;

    View view;
    target.txTips = Utils.findRequiredViewAsType(source, R.id.logoff_tips, "field 'txTips'", TextView.class);
    target.txConditions = Utils.findRequiredViewAsType(source, R.id.logoff_conditions, "field 'txConditions'", TextView.class);
    target.logoff_conditions2 = Utils.findRequiredViewAsType(source, R.id.logoff_conditions2, "field 'logoff_conditions2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logoff_exit, "method 'onClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view variable is reused for the second button, which is why exitView has to be stored
    // before this reassignment.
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
    LogoffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txTips = null;
    target.txConditions = null;
    target.logoff_conditions2 = null;

    exitView.setOnClickListener(null);
    exitView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
