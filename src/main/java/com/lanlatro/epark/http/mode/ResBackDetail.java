package com.lanlatro.epark.http.mode;

/**
 * An unpaid road order (arrears row and detail); times are epoch milliseconds as text.
 */
public class ResBackDetail {
    public boolean check;
    public String orderid, arrearid, bookrecordid, ordercode, carplate, secname, berthcode;
    public String intime, outtime, billstarttime, billduration, applyduration, arrearstime;
    public String price, orderprice, discountrate, discountprice, shouldpay, isdiscount;

    public boolean isDiscount() {
        return "1".equals(isdiscount);
    }
}
