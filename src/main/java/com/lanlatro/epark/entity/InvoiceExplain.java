/*
 * Reply carrying an explanatory text about invoices in content.
 */
package com.lanlatro.epark.entity;

import com.synedex.ecarnetwork.bean.ResBase;

public class InvoiceExplain extends ResBase {
    public String content;
}
