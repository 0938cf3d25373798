/*
 * Finds the fragment's list, empty view, summary texts, check-all icon and submit button by id
 * under the given root view and stores them in the fragment's fields; unbind sets them back to
 * null. Each lookup needs the view to exist with the stated type, so a layout that lacks one of
 * these ids fails at bind time.
 */
package com.lanlatro.epark.arrears.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshListView;

public class RecordBackRoadFragmentSub_ViewBinding implements Unbinder {
  private RecordBackRoadFragmentSub target;

  @UiThread
  public RecordBackRoadFragmentSub_ViewBinding(RecordBackRoadFragmentSub target, View source) {
    this.target = target;

    // The field name string is used in the error raised when a lookup fails.
    target.ptrListviewStop = Utils.findRequiredViewAsType(source, R.id.stop_ptr_listview, "field 'ptrListviewStop'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.stopDetail_linear, "field 'emptyView'", ListNoDataView.class);
    target.txBackTotal = Utils.findRequiredViewAsType(source, R.id.tx_back_total, "field 'txBackTotal'", TextView.class);
    target.checkAll = Utils.findRequiredViewAsType(source, R.id.checkAll, "field 'checkAll'", ImageView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submit'", Button.class);
    target.tvCheckedTotal = Utils.findRequiredViewAsType(source, R.id.tx_total, "field 'tvCheckedTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordBackRoadFragmentSub target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field so the fragment keeps no reference to the old views.
    target.ptrListviewStop = null;
    target.emptyView = null;
    target.txBackTotal = null;
    target.checkAll = null;
    target.submit = null;
    target.tvCheckedTotal = null;
  }
}
