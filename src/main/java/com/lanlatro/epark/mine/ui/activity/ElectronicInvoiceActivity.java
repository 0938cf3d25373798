package com.lanlatro.epark.mine.ui.activity;

/**
 * The invoice screen under the name the divided-area configuration opens.
 */
public class ElectronicInvoiceActivity extends ElectronicInvoiceAreaActivity {
}
