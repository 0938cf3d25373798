/*
 * Binds CardParkLotFragment's list, empty view and apply button from a given root view. It wires
 * the button's clicks to onViewClick through a debouncing listener. unbind removes that listener,
 * nulls the fragment's fields, and throws if called twice.
 */
package com.lanlatro.epark.card.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class CardParkLotFragment_ViewBinding implements Unbinder {
  private CardParkLotFragment target;

  /**
   * Keeps the apply button so unbind can detach its click listener after the fragment's field has
   * been cleared.
   */
  private View view2131230959;

  @UiThread
  public CardParkLotFragment_ViewBinding(final CardParkLotFragment target, View source) {
    this.target = target;

    View view;
    target.mPtrRecyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'mPtrRecyclerView'", PullToRefreshRecyclerView.class);
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.card_no_data, "field 'mNoDataView'", ListNoDataView.class);
    // The same view is stored as the fragment's mBtn and as the click source.
    view = Utils.findRequiredView(source, R.id.card_ok, "field 'mBtn' and method 'onViewClick'");
    target.mBtn = view;
    view2131230959 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // cannot open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardParkLotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrRecyclerView = null;
    target.mNoDataView = null;
    target.mBtn = null;

    // Removing the listener drops the reference back to the fragment that the anonymous click
    // handler holds.
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
  }
}
