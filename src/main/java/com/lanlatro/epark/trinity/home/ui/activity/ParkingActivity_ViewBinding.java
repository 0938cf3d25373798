/*
 * Binds ParkingActivity's back button, the parts of its nested scrolling header, the balance
 * banner, and the indicator and pagers to the activity's fields. Only the back button gets a
 * listener, which forwards clicks to onClickEvent while filtering rapid repeats. unbind nulls all
 * ten fields, removes that listener, and refuses to run twice.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.trinity.widget.FollowViewPager;
import com.lanlatro.epark.trinity.widget.ViewPagerIndicator;

public class ParkingActivity_ViewBinding implements Unbinder {
  private ParkingActivity target;

  private View mBtnView;

  public ParkingActivity_ViewBinding(ParkingActivity target) {
    // Takes the window's decor view as the search root, so it works only once the layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ParkingActivity_ViewBinding(final ParkingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBtn' and method 'onClickEvent'");
    // castView checks the already-found view against ImageView, so a layout that turns this back
    // control into another widget type fails here.
    target.mBtn = Utils.castView(view, R.id.back_btn, "field 'mBtn'", ImageView.class);
    mBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // The element with this id must be a LinearLayout or a subclass of it, since the lookup casts
    // to that type.
    target.mNestedScrollLayout = Utils.findRequiredViewAsType(source, R.id.parking_nested_layout, "field 'mNestedScrollLayout'", LinearLayout.class);
    target.mTopLayout = Utils.findRequiredView(source, R.id.nested_top_layout, "field 'mTopLayout'");
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mBalanceEnoughLayout = Utils.findRequiredView(source, R.id.parking_balance_enough_layout, "field 'mBalanceEnoughLayout'");
    target.mBalanceEnoughTv = Utils.findRequiredViewAsType(source, R.id.parking_balance_enough_tv, "field 'mBalanceEnoughTv'", TextView.class);
    target.mBalanceEnoughIv = Utils.findRequiredView(source, R.id.parking_balance_enough_iv, "field 'mBalanceEnoughIv'");
    // The indicator and both pagers use ids distinct from the park-lot screen's, unlike the
    // balance banner ids above, which both screens share.
    target.mViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.parking_pager_indicator_top, "field 'mViewPagerIndicator'", ViewPagerIndicator.class);
    target.mTopPager = Utils.findRequiredViewAsType(source, R.id.parking_pager_top, "field 'mTopPager'", FollowViewPager.class);
    target.mBottomPager = Utils.findRequiredViewAsType(source, R.id.parking_pager_bottom, "field 'mBottomPager'", FollowViewPager.class);
  }

  @Override
  public void unbind() {
    ParkingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtn = null;
    target.mNestedScrollLayout = null;
    target.mTopLayout = null;
    target.mTopView = null;
    target.mBalanceEnoughLayout = null;
    target.mBalanceEnoughTv = null;
    target.mBalanceEnoughIv = null;
    target.mViewPagerIndicator = null;
    target.mTopPager = null;
    target.mBottomPager = null;

    mBtnView.setOnClickListener(null);
    mBtnView = null;
  }
}
