package com.lanlatro.epark.invoice.entity;

import java.io.Serializable;

/**
 * One order on an invoice.
 */
public class InvoiceOrders implements Serializable {
    public String title;
    public String carplate;
    public String amount;
    public long time;
}
