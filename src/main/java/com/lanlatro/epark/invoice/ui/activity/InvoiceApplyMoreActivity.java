package com.lanlatro.epark.invoice.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.lanlatro.epark.entity.InvoiceInfo;

/**
 * The invoice form for several orders: they go in as one order whose id lists theirs and whose
 * amount is their sum.
 */
public class InvoiceApplyMoreActivity extends InvoiceApplyActivity {

    public static void to(Activity activity, int requestCode, String type, String amount, String ids) {
        InvoiceInfo info = new InvoiceInfo();
        info.id = ids;
        info.amount = amount;
        info.invoiceStat = "0";
        Intent intent = new Intent(activity, InvoiceApplyMoreActivity.class);
        intent.putExtra("data", info);
        intent.putExtra("ordertype", type);
        activity.startActivityForResult(intent, requestCode);
    }
}
