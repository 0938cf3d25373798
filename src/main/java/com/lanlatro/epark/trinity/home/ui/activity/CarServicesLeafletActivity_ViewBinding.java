/*
 * Looks up the progress view, image and button of CarServicesLeafletActivity's layout, stores them
 * in the activity's fields, and routes button clicks to onViewClick through a listener that
 * filters rapid repeat clicks. unbind reverses this by nulling the fields and detaching the
 * listener, and it may run only once.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class CarServicesLeafletActivity_ViewBinding implements Unbinder {
  private CarServicesLeafletActivity target;

  private View mButtonView;

  /**
   * Searches the whole window from its decor view, so the activity's content must already be set
   * when this runs.
   */
  public CarServicesLeafletActivity_ViewBinding(CarServicesLeafletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarServicesLeafletActivity_ViewBinding(final CarServicesLeafletActivity target, View source) {
    this.target = target;

    View view;
    target.mProgress = Utils.findRequiredView(source, R.id.car_services_leaflet_progress, "field 'mProgress'");
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.car_services_leaflet_image, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.car_services_leaflet_btn, "field 'mButton' and method 'onViewClick'");
    target.mButton = Utils.castView(view, R.id.car_services_leaflet_btn, "field 'mButton'", TextView.class);
    // Kept apart from target.mButton so unbind can still detach the listener after the activity's
    // field has been nulled.
    mButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarServicesLeafletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mImageView = null;
    target.mButton = null;

    mButtonView.setOnClickListener(null);
    mButtonView = null;
  }
}
