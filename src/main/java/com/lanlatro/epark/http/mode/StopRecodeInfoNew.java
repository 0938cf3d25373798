package com.lanlatro.epark.http.mode;

import java.io.Serializable;

/**
 * A parking record (road or lot order); times are epoch milliseconds as text.
 */
public class StopRecodeInfoNew implements Serializable {
    public String parkingarea, berthcode, carplate, cartypename, paystatus;
    public String intime, billstart, outtime, billduration;
    public String shouldpay, actualpay, couponprice, discountprice, isdiscount;

    public boolean isDiscount() {
        return "1".equals(isdiscount);
    }

    public String getCarTypeName() {
        return cartypename;
    }
}
