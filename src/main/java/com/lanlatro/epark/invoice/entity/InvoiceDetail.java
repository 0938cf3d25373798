package com.lanlatro.epark.invoice.entity;

import com.synedex.ecarnetwork.bean.ResBase;

import java.util.List;

/**
 * A detail reply: the invoice itself and the orders it covers.
 */
public class InvoiceDetail extends ResBase {
    public InvoiceDetailEntity invoice;
    public List<InvoiceOrders> invoiceOrders;
}
