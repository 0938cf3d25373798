/*
 * Holds one invoice as the detail reply brings it: status as display text, the e-mail it went to,
 * title, content, amount, invoice code and PDF address. It has only getters and no setters, so
 * callers read it and must parse createtime themselves.
 */
package com.lanlatro.epark.invoice.entity;

/**
 * One invoice; createtime is epoch milliseconds as text.
 */
public class InvoiceDetailEntity {
    private String invoicestatstr;
    private String email;
    private String title;
    private String content;
    private String amount;
    private String createtime;
    private String invoicecode;
    private String pdfurl;

    public String getInvoiceStatStr() {
        return invoicestatstr;
    }

    public String getEmail() {
        return email;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getInvoicecode() {
        return invoicecode;
    }

    public String getPdfurl() {
        return pdfurl;
    }
}
