package com.lanlatro.epark.entity;

import com.synedex.ecarnetwork.bean.ResBase;

/**
 * The header data of the invoice that already holds an order.
 */
public class ReInvoiceInfo extends ResBase {
    public String title;
    public String taxpayernum;
    public String address;
    public String amount;
    public String email;
    public String mebtel;
}
