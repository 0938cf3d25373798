package com.lanlatro.epark.mine.ui.fragment;

/**
 * The lot side of the older invoiceable-orders list; InvoiceListFragment does this job.
 */
public class ElectronicInvoiceParkFragment extends ElectronicInvoiceRoadFragment {
}
