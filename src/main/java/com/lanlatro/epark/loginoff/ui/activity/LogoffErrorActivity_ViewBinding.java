/*
 * Binds the logoff error screen's list to the activity's mRecyclerView field and clears it again.
 * unbind may run once: it nulls the target first, so a second call throws.
 */
package com.lanlatro.epark.loginoff.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class LogoffErrorActivity_ViewBinding implements Unbinder {
  private LogoffErrorActivity target;

  public LogoffErrorActivity_ViewBinding(LogoffErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoffErrorActivity_ViewBinding(LogoffErrorActivity target, View source) {
    this.target = target;

    // Fails with an exception naming mRecyclerView if the layout has no logoff_error_list
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.logoff_error_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogoffErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
