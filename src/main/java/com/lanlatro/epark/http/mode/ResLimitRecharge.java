package com.lanlatro.epark.http.mode;

import com.synedex.ecarnetwork.bean.ResBase;

/**
 * Top-up limits of one payment (yuan), their description, and the wallet balance.
 */
public class ResLimitRecharge extends ResBase {
    public double SingleMaxPrice;
    public double SingleMinPrice;
    public String rchgdescription;
    public double balance;
}
