/*
 * Binds BindCarPlateActivityNew's view fields by id and clears them again. The one-argument
 * constructor binds against the activity window's decor view, and the two-argument one looks up
 * each id under source. Utils.findRequiredView and findRequiredViewAsType fail when a view is
 * missing or has the wrong type. unbind nulls every field and may run only once; a second call
 * throws IllegalStateException.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.GroupCarNumView;

public class BindCarPlateActivityNew_ViewBinding implements Unbinder {
  private BindCarPlateActivityNew target;

  public BindCarPlateActivityNew_ViewBinding(BindCarPlateActivityNew target) {
    // The activity's content must already be set, because the lookups walk the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public BindCarPlateActivityNew_ViewBinding(BindCarPlateActivityNew target, View source) {
    this.target = target;

    // The quoted description names the field in the exception raised when the id is missing or the
    // cast fails.
    target.listView = Utils.findRequiredViewAsType(source, R.id.car_list_view, "field 'listView'", ListView.class);
    target.groupCarNumView = Utils.findRequiredViewAsType(source, R.id.group_car_num, "field 'groupCarNumView'", GroupCarNumView.class);
    target.cbEnergy = Utils.findRequiredViewAsType(source, R.id.cb_energy, "field 'cbEnergy'", CheckBox.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_add_car, "field 'btnSubmit'", Button.class);
    target.viewAdd = Utils.findRequiredViewAsType(source, R.id.view_car_list_add, "field 'viewAdd'", TextView.class);
    target.txPlateTips = Utils.findRequiredViewAsType(source, R.id.tx_plate_tips, "field 'txPlateTips'", TextView.class);
    target.txPass = Utils.findRequiredViewAsType(source, R.id.head_right_tv, "field 'txPass'", TextView.class);
    target.backButton = Utils.findRequiredView(source, R.id.back_btn, "field 'backButton'");
    target.viewAddCarParent = Utils.findRequiredView(source, R.id.view_add_car_parent, "field 'viewAddCarParent'");
    target.viewListCarParent = Utils.findRequiredView(source, R.id.view_list_car_parent, "field 'viewListCarParent'");
  }

  @Override
  public void unbind() {
    BindCarPlateActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches any repeated unbind.
    this.target = null;

    target.listView = null;
    target.groupCarNumView = null;
    target.cbEnergy = null;
    target.btnSubmit = null;
    target.viewAdd = null;
    target.txPlateTips = null;
    target.txPass = null;
    target.backButton = null;
    target.viewAddCarParent = null;
    target.viewListCarParent = null;
  }
}
