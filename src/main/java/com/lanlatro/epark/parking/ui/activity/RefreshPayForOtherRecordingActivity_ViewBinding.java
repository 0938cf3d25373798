/*
 * Binds the pay-for-others activity's tab strip, pager and right-hand title text to its fields by
 * view id. The one-argument constructor searches the window's decor view. unbind clears the fields
 * and may be called only once.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.flyco.tablayout.SlidingTabLayout;

public class RefreshPayForOtherRecordingActivity_ViewBinding implements Unbinder {
  private RefreshPayForOtherRecordingActivity target;

  public RefreshPayForOtherRecordingActivity_ViewBinding(
      RefreshPayForOtherRecordingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefreshPayForOtherRecordingActivity_ViewBinding(RefreshPayForOtherRecordingActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.tablayoutStop = Utils.findRequiredViewAsType(source, R.id.tablayout_stop, "field 'tablayoutStop'", SlidingTabLayout.class);
    target.viewPagerStop = Utils.findRequiredViewAsType(source, R.id.view_pager_stop, "field 'viewPagerStop'", ViewPager.class);
    target.txTitleRight = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'txTitleRight'", TextView.class);
  }

  @Override
  public void unbind() {
    RefreshPayForOtherRecordingActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutStop = null;
    target.viewPagerStop = null;
    target.txTitleRight = null;
  }
}
