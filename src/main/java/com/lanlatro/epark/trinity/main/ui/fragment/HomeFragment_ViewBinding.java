/*
 * Binds HomeFragment's view fields to views found in the given source view, and sends clicks on
 * the share, scan and location views to the target's onClickEvent. The constructor does all
 * lookups up front, so a missing required view fails at bind time rather than on first use. unbind
 * reverses the work: it nulls the target's fields, then detaches the three click listeners through
 * the views this binding kept. It may run only once per binding.
 */
package com.lanlatro.epark.trinity.main.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.szchmtech.erefreshlib.library.PullToRefreshScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept apart from target.mShare so unbind can still reach the view after the target fields are
   * nulled.
   */
  private View viewHomeShare;

  private View viewHomeScan;

  private View viewHomeLocation;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredView(source, R.id.home_title, "field 'mTitle'");
    view = Utils.findRequiredView(source, R.id.home_share, "field 'mShare' and method 'onClickEvent'");
    target.mShare = view;
    viewHomeShare = view;
    // ButterKnife's debouncing listener ignores further clicks until its reset runs, so a quick
    // double tap calls onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_scan, "field 'mScan' and method 'onClickEvent'");
    target.mScan = view;
    viewHomeScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_location, "field 'mLocation' and method 'onClickEvent'");
    // The TextView cast is only for the field; the listener is attached to the uncast view, which
    // is the same object.
    target.mLocation = Utils.castView(view, R.id.home_location, "field 'mLocation'", TextView.class);
    viewHomeLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.home_scroll_view, "field 'mScrollView'", PullToRefreshScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.home_empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call ends here with an exception, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mShare = null;
    target.mScan = null;
    target.mLocation = null;
    target.mScrollView = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;

    // Clearing listeners drops the anonymous classes that hold the fragment, so views that outlive
    // it do not keep it reachable.
    viewHomeShare.setOnClickListener(null);
    viewHomeShare = null;
    viewHomeScan.setOnClickListener(null);
    viewHomeScan = null;
    viewHomeLocation.setOnClickListener(null);
    viewHomeLocation = null;
  }
}
