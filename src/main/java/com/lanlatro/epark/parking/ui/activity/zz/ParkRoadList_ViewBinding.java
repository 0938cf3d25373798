/*
 * Attaches debounced click listeners for four ParkRoadList views to its onViewClick without
 * storing any of the views in the activity's fields. The views are found in the activity window,
 * and a missing id throws during construction. unbind clears the target, detaches all four
 * listeners and throws if called a second time.
 */
package com.lanlatro.epark.parking.ui.activity.zz;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class ParkRoadList_ViewBinding implements Unbinder {
  private ParkRoadList target;

  private View rlPayBackView;
  private View rlPayOthersView;
  private View rlToParkView;
  private View rlStopRecordView;

  public ParkRoadList_ViewBinding(ParkRoadList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParkRoadList_ViewBinding(final ParkRoadList target, View source) {
    this.target = target;

    // One local is reused for every lookup; the per-view fields keep the references that unbind
    // needs later.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_pay_back, "method 'onViewClick'");
    rlPayBackView = view;
    // Every one of the four views sends its click to the same onViewClick, which receives the
    // tapped view to branch on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_others, "method 'onViewClick'");
    rlPayOthersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_park, "method 'onViewClick'");
    rlToParkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stop_record, "method 'onViewClick'");
    rlStopRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No activity fields are cleared here because this binding never assigned any.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlPayBackView.setOnClickListener(null);
    rlPayBackView = null;
    rlPayOthersView.setOnClickListener(null);
    rlPayOthersView = null;
    rlToParkView.setOnClickListener(null);
    rlToParkView = null;
    rlStopRecordView.setOnClickListener(null);
    rlStopRecordView = null;
  }
}
