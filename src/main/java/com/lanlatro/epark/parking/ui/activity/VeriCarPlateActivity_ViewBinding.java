/*
 * Wires a VeriCarPlateActivity's views to its fields with ButterKnife's lookup helpers, and routes
 * clicks on the frame-number icon, the engine-number icon and the verify button to the activity's
 * single onClick handler. The constructor must run after the activity's layout is set, because
 * each lookup throws when its id is absent or has the wrong type. unbind undoes the wiring: it
 * nulls the activity's fields, detaches the three click listeners and may be called only once.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

/**
 * 说明：车牌验证
 */

public class VeriCarPlateActivity_ViewBinding implements Unbinder {
  private VeriCarPlateActivity target;

  /**
   * Held so that unbind can remove the click listener from the same view it was attached to, since
   * the activity's matching field is nulled before that step.
   */
  private View ivFrameNumView;
  private View ivEngineNumView;
  private View btnVeriCarView;

  public VeriCarPlateActivity_ViewBinding(VeriCarPlateActivity target) {
    // The window's decor view is the search root, so every id below is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public VeriCarPlateActivity_ViewBinding(final VeriCarPlateActivity target, View source) {
    this.target = target;

    target.txVeriCarNum = Utils.findRequiredViewAsType(source, R.id.tx_veri_car_num, "field 'txVeriCarNum'", TextView.class);
    // One lookup serves both the field and the click binding; the quoted text names the field and
    // method in the exception thrown when the id is missing.
    View view = Utils.findRequiredView(source, R.id.iv_frame_num, "field 'ivFrameNum' and method 'onClick'");
    target.ivFrameNum = Utils.castView(view, R.id.iv_frame_num, "field 'ivFrameNum'", ImageView.class);
    ivFrameNumView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, so a
    // quick double tap reaches onClick once; all three clickable views share this handler, which
    // has to branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etFrameNum = Utils.findRequiredViewAsType(source, R.id.et_frame_num, "field 'etFrameNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_engine_num, "field 'ivEngineNum' and method 'onClick'");
    target.ivEngineNum = Utils.castView(view, R.id.iv_engine_num, "field 'ivEngineNum'", ImageView.class);
    ivEngineNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etEngineNum = Utils.findRequiredViewAsType(source, R.id.et_engine_num, "field 'etEngineNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_veri_car, "field 'btnVeriCar' and method 'onClick'");
    target.btnVeriCar = Utils.castView(view, R.id.btn_veri_car, "field 'btnVeriCar'", Button.class);
    btnVeriCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlFrameCar = Utils.findRequiredViewAsType(source, R.id.rl_frame_car, "field 'rlFrameCar'", RelativeLayout.class);
    target.rlFrameEngine = Utils.findRequiredViewAsType(source, R.id.rl_frame_engine, "field 'rlFrameEngine'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VeriCarPlateActivity target = this.target;
    // target is read into a local and cleared right after this check, so a second unbind throws
    // here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txVeriCarNum = null;
    target.ivFrameNum = null;
    target.etFrameNum = null;
    target.ivEngineNum = null;
    target.etEngineNum = null;
    target.btnVeriCar = null;
    target.rlFrameCar = null;
    target.rlFrameEngine = null;

    // Detaching the listeners drops the anonymous listeners that reference the activity from the
    // views.
    ivFrameNumView.setOnClickListener(null);
    ivFrameNumView = null;
    ivEngineNumView.setOnClickListener(null);
    ivEngineNumView = null;
    btnVeriCarView.setOnClickListener(null);
    btnVeriCarView = null;
  }

}
