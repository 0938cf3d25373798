/*
 * Looks up the tab strip and the pager by id and assigns them to the activity's fields; unbind
 * clears them again.
 */
package com.lanlatro.epark.arrears.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.flyco.tablayout.SlidingTabLayout;

public class RefreshBackRecordingActivitySub_ViewBinding implements Unbinder {
  private RefreshBackRecordingActivitySub target;

  @UiThread
  public RefreshBackRecordingActivitySub_ViewBinding(RefreshBackRecordingActivitySub target) {
    // With no root view given, the views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefreshBackRecordingActivitySub_ViewBinding(RefreshBackRecordingActivitySub target,
      View source) {
    this.target = target;

    // Each lookup needs the view to exist with the stated type; the field name string appears in
    // the error when it does not.
    target.tablayoutStop = Utils.findRequiredViewAsType(source, R.id.tablayout_stop, "field 'tablayoutStop'", SlidingTabLayout.class);
    target.viewPagerStop = Utils.findRequiredViewAsType(source, R.id.view_pager_stop, "field 'viewPagerStop'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RefreshBackRecordingActivitySub target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutStop = null;
    target.viewPagerStop = null;
  }
}
