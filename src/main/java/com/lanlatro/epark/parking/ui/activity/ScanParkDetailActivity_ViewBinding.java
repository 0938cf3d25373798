/*
 * Binds the views of a ScanParkDetailActivity to the activity's fields and forwards taps from
 * three views to its onClick method. The bound views are money and tip texts, four
 * ScanDetailPointView items, plate and order texts, an empty-state view, the scroll view and the
 * submit area. Two of the clickable views, txPlateBindState and btnScanDetailSubmit, are also
 * fields; back_btn is bound only for clicks. Each lookup uses Butter Knife's Utils under the given
 * root and throws if a view is missing or has the wrong type. unbind nulls the fields and detaches
 * all three listeners, and it may be called only once.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.lanlatro.epark.view.ScanDetailPointView;

public class ScanParkDetailActivity_ViewBinding implements Unbinder {
  private ScanParkDetailActivity target;

  private View view2131232521;

  private View view2131230903;

  private View view2131230821;

  /**
   * Searches from the window decor view, so the activity's layout must be in place before this
   * constructor runs.
   */
  public ScanParkDetailActivity_ViewBinding(ScanParkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanParkDetailActivity_ViewBinding(final ScanParkDetailActivity target, View source) {
    this.target = target;

    View view;
    target.txScanDetailMoney = Utils.findRequiredViewAsType(source, R.id.tx_scan_detail_money, "field 'txScanDetailMoney'", TextView.class);
    target.txScanDetailMoneyTip = Utils.findRequiredViewAsType(source, R.id.tx_scan_detail_money_tip, "field 'txScanDetailMoneyTip'", TextView.class);
    target.userMoney = Utils.findRequiredViewAsType(source, R.id.scan_user_money, "field 'userMoney'", LinearLayout.class);
    // The four point views are bound separately, one field per id, all checked as
    // ScanDetailPointView.
    target.scanPonitOne = Utils.findRequiredViewAsType(source, R.id.scan_ponit_one, "field 'scanPonitOne'", ScanDetailPointView.class);
    target.scanPonitTwo = Utils.findRequiredViewAsType(source, R.id.scan_ponit_two, "field 'scanPonitTwo'", ScanDetailPointView.class);
    target.scanPonitThree = Utils.findRequiredViewAsType(source, R.id.scan_ponit_three, "field 'scanPonitThree'", ScanDetailPointView.class);
    target.scanPonitFour = Utils.findRequiredViewAsType(source, R.id.scan_ponit_four, "field 'scanPonitFour'", ScanDetailPointView.class);
    target.txPlateNum = Utils.findRequiredViewAsType(source, R.id.tx_plate_num, "field 'txPlateNum'", TextView.class);
    target.txPlateType = Utils.findRequiredViewAsType(source, R.id.tx_plate_type, "field 'txPlateType'", TextView.class);
    // A single lookup feeds both the txPlateBindState field and its click binding; castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tx_plate_bind_state, "field 'txPlateBindState' and method 'onClick'");
    target.txPlateBindState = Utils.castView(view, R.id.tx_plate_bind_state, "field 'txPlateBindState'", TextView.class);
    view2131232521 = view;
    // All three listeners call the same onClick with the tapped view, so onClick must tell the
    // plate state text, the submit button and the back button apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txOrderLoc = Utils.findRequiredViewAsType(source, R.id.tx_park_order_loc, "field 'txOrderLoc'", TextView.class);
    target.txOrderEmployee = Utils.findRequiredViewAsType(source, R.id.tx_park_order_employee, "field 'txOrderEmployee'", TextView.class);
    // emptyView is bound alongside scScanDetail, so both are always present in the layout this
    // binding expects.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.scan_detail_no_data, "field 'emptyView'", ListNoDataView.class);
    target.scScanDetail = Utils.findRequiredViewAsType(source, R.id.scan_detail_scroll_view, "field 'scScanDetail'", ScrollView.class);
    target.txOderGoTips = Utils.findRequiredViewAsType(source, R.id.tx_order_going_tips, "field 'txOderGoTips'", TextView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    // The submit button is bound the same way as the plate state text: one lookup, a cast to
    // Button, and a stored reference for unbind.
    view = Utils.findRequiredView(source, R.id.btn_scan_detail_submit, "field 'btnScanDetailSubmit' and method 'onClick'");
    target.btnScanDetailSubmit = Utils.castView(view, R.id.btn_scan_detail_submit, "field 'btnScanDetailSubmit'", Button.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_btn has no activity field. view2131230821 is the only reference kept to it, and unbind
    // needs that reference to remove the listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanParkDetailActivity target = this.target;
    // The null check on target makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txScanDetailMoney = null;
    target.txScanDetailMoneyTip = null;
    target.userMoney = null;
    target.scanPonitOne = null;
    target.scanPonitTwo = null;
    target.scanPonitThree = null;
    target.scanPonitFour = null;
    target.txPlateNum = null;
    target.txPlateType = null;
    target.txPlateBindState = null;
    target.txOrderLoc = null;
    target.txOrderEmployee = null;
    target.emptyView = null;
    target.scScanDetail = null;
    target.txOderGoTips = null;
    target.llSubmit = null;
    target.btnScanDetailSubmit = null;

    // Each anonymous listener captures target, so the listeners are cleared as well as the fields
    // to stop the views keeping the activity reachable.
    view2131232521.setOnClickListener(null);
    view2131232521 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
  }
}
