/*
 * Butterknife binder for CardRoadFragment: the constructor finds the list, empty view and card_ok
 * button in the source view and assigns them to the fragment's fields, and it routes card_ok
 * clicks to onViewClick. unbind nulls those fields, removes the listener and can run only once.
 */
package com.lanlatro.epark.card.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class CardRoadFragment_ViewBinding implements Unbinder {
  private CardRoadFragment target;

  private View view2131230959;

  @UiThread
  public CardRoadFragment_ViewBinding(final CardRoadFragment target, View source) {
    this.target = target;

    View view;
    target.mPtrRecyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'mPtrRecyclerView'", PullToRefreshRecyclerView.class);
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.card_no_data, "field 'mNoDataView'", ListNoDataView.class);
    view = Utils.findRequiredView(source, R.id.card_ok, "field 'mBtn' and method 'onViewClick'");
    target.mBtn = view;
    view2131230959 = view;
    // DebouncingOnClickListener drops a tap that comes right after another, so a double tap does
    // not open CardApplyActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardRoadFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrRecyclerView = null;
    target.mNoDataView = null;
    target.mBtn = null;

    view2131230959.setOnClickListener(null);
    view2131230959 = null;
  }
}
