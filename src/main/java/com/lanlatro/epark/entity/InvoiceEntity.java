package com.lanlatro.epark.entity;

/**
 * One of the user's invoices (a row of the records).
 */
public class InvoiceEntity {
    public String invoiceid;
    public String title;
    public String amount;
    public String invoicestatstr;
    public int ordercount;
    public long createtime;
}
