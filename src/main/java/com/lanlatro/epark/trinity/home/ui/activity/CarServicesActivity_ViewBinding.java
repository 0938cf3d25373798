/*
 * Connects CarServicesActivity's banner, recycler view and no-data view to the
 * car_services_banner, car_services_recycler_view and car_services_no_data views found under a
 * given root, by default the window decor view. A view that is required but missing makes the
 * lookup fail. unbind nulls all three fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.youth.banner.Banner;

public class CarServicesActivity_ViewBinding implements Unbinder {
  private CarServicesActivity target;

  public CarServicesActivity_ViewBinding(CarServicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarServicesActivity_ViewBinding(CarServicesActivity target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.car_services_banner, "field 'mBanner'", Banner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_services_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.car_services_no_data, "field 'mNoDataView'", ListNoDataView.class);
  }

  @Override
  public void unbind() {
    CarServicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mRecyclerView = null;
    target.mNoDataView = null;
  }
}
