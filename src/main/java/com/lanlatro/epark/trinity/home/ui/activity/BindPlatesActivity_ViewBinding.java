/*
 * Binds BindPlatesActivity's list, layout, submit button, plate view and new-energy box from the
 * layout by id, and clears them again on unbind. The one-argument constructor uses the activity's
 * decor view as the root to search. unbind works once: it nulls the target first, so a second call
 * throws.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.GroupCarNumView;

public class BindPlatesActivity_ViewBinding implements Unbinder {
  private BindPlatesActivity target;

  public BindPlatesActivity_ViewBinding(BindPlatesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPlatesActivity_ViewBinding(BindPlatesActivity target, View source) {
    this.target = target;

    // findRequiredView fails at once with the named field if the id is not in the layout, rather
    // than leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.bind_plates_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutBindPlates = Utils.findRequiredView(source, R.id.bind_plates_layout, "field 'mLayoutBindPlates'");
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.bind_plates_submit, "field 'btnSubmit'", Button.class);
    target.mGroupCarNumView = Utils.findRequiredViewAsType(source, R.id.bind_plates_num, "field 'mGroupCarNumView'", GroupCarNumView.class);
    target.mEnergyCb = Utils.findRequiredViewAsType(source, R.id.bind_plates_energy, "field 'mEnergyCb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    BindPlatesActivity target = this.target;
    // The target is read and nulled before the fields are cleared, so any second unbind is caught
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayoutBindPlates = null;
    target.btnSubmit = null;
    target.mGroupCarNumView = null;
    target.mEnergyCb = null;
  }
}
