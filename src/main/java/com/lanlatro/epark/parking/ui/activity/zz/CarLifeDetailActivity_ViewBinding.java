/*
 * Finds CarLifeDetailActivity's banner, header image, store name, location, time, phone, content,
 * back and title views in the activity window and stores them in its fields. Clicks on the
 * navigation and phone texts are routed to the activity's onViewClick. Each lookup throws, naming
 * the field, when its id is missing or has the wrong type, so the layout must already be set.
 * unbind nulls every field, detaches both listeners and may run only once.
 */
package com.lanlatro.epark.parking.ui.activity.zz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.youth.banner.Banner;

public class CarLifeDetailActivity_ViewBinding implements Unbinder {
  private CarLifeDetailActivity target;

  /**
   * Kept so unbind can detach the listeners from these exact views after the activity's fields are
   * nulled.
   */
  private View txStartNavView;
  private View txCarLifeTelView;

  public CarLifeDetailActivity_ViewBinding(CarLifeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarLifeDetailActivity_ViewBinding(final CarLifeDetailActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.car_life_banner, "field 'banner'", Banner.class);
    // rl_head_image, llDetail and backBtn are fetched as plain View, so no type cast is checked
    // for them.
    target.rl_head_image = Utils.findRequiredView(source, R.id.rl_head_image, "field 'rl_head_image'");
    target.iv_benth_pic = Utils.findRequiredViewAsType(source, R.id.iv_benth_pic, "field 'iv_benth_pic'", ImageView.class);
    target.txStoreName = Utils.findRequiredViewAsType(source, R.id.tx_store_name, "field 'txStoreName'", TextView.class);
    target.llDetail = Utils.findRequiredView(source, R.id.ll_car_life_detail, "field 'llDetail'");
    target.txStoreLoc = Utils.findRequiredViewAsType(source, R.id.tx_store_loc, "field 'txStoreLoc'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tx_start_nav, "field 'txStartNav' and method 'onViewClick'");
    target.txStartNav = Utils.castView(view, R.id.tx_start_nav, "field 'txStartNav'", TextView.class);
    txStartNavView = view;
    // Debounced, so a quick double tap calls onViewClick once; the navigation and phone texts
    // share that handler, which receives the tapped view and must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.txTime = Utils.findRequiredViewAsType(source, R.id.tx_time, "field 'txTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_car_life_tel, "field 'txCarLifeTel' and method 'onViewClick'");
    target.txCarLifeTel = Utils.castView(view, R.id.tx_car_life_tel, "field 'txCarLifeTel'", TextView.class);
    txCarLifeTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.txCarLifeContent = Utils.findRequiredViewAsType(source, R.id.tx_car_life_content, "field 'txCarLifeContent'", TextView.class);
    target.backBtn = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CarLifeDetailActivity target = this.target;
    // Reading target into a local and clearing it first makes a repeated unbind fail here rather
    // than act on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rl_head_image = null;
    target.iv_benth_pic = null;
    target.txStoreName = null;
    target.llDetail = null;
    target.txStoreLoc = null;
    target.txStartNav = null;
    target.txTime = null;
    target.txCarLifeTel = null;
    target.txCarLifeContent = null;
    target.backBtn = null;
    target.headTitle = null;

    // Removing the listeners stops the views from holding callbacks that reference the activity.
    txStartNavView.setOnClickListener(null);
    txStartNavView = null;
    txCarLifeTelView.setOnClickListener(null);
    txCarLifeTelView = null;
  }

}
