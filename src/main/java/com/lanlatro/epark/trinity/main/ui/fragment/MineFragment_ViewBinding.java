/*
 * Binds MineFragment's mRecyclerView to R.id.mine_recycler_view in the constructor and sets it
 * back to null in unbind.
 */
package com.lanlatro.epark.trinity.main.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

/**
 * Binds MineFragment's list; unbind may be called only once.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View view) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing, so binding fails at once instead of
    // leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mine_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind reach the check above and throw.
    this.target = null;

    target.mRecyclerView = null;
  }
}
