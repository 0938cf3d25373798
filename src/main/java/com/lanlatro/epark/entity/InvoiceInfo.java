package com.lanlatro.epark.entity;

import java.io.Serializable;

/**
 * A paid order that can go on an invoice; invoiceStat "4" = already invoiced.
 */
public class InvoiceInfo implements Serializable {
    public String id;
    public String amount;
    public boolean isselect;
    public String invoiceStat;
    public String ploComId;
    public String title;
    public String carplate;
    public long time;
}
