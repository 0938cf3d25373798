package com.lanlatro.epark.mine.entity;

import java.io.Serializable;

/**
 * The last invoice form, kept for the next one; type "0" person, "1" company.
 */
public class ResInvoiceSave implements Serializable {
    public String companyName;
    public String companyCode;
    public String companyAddress;
    public String userEmail;
    public String phoneNumber;
    public String khhname;
    public String khhaccount;
    public String type;
}
