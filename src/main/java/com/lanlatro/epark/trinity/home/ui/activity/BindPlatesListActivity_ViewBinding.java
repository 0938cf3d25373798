/*
 * Connects BindPlatesListActivity's mRecyclerView to the bind_plates_recycler_view view found
 * under a given root, by default the activity's window decor view. unbind clears the field and the
 * stored target, so a second call throws IllegalStateException.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class BindPlatesListActivity_ViewBinding implements Unbinder {
  private BindPlatesListActivity target;

  public BindPlatesListActivity_ViewBinding(BindPlatesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPlatesListActivity_ViewBinding(BindPlatesListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.bind_plates_recycler_view,
        "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BindPlatesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
