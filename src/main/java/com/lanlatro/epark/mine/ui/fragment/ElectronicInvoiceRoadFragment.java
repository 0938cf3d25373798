package com.lanlatro.epark.mine.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanlatro.epark.invoice.ui.fragment.InvoiceListFragment;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

/**
 * The invoiceable-orders list under its older name; the app shows InvoiceListFragment, which
 * does this job with its own views and clicks.
 */
public class ElectronicInvoiceRoadFragment extends InvoiceListFragment {
    PullToRefreshRecyclerView ptrInvoice;
    ListNoDataView emptyView;
    View rlBottom, llInvoiceAll, llInvoiceTips, rlNoDataTips;
    CheckBox checkBox;
    TextView txCheckInfoCount, txCheckInfoMoney;

    void btnClick(View view) {
    }

    void onViewClick(View view) {
    }
}
