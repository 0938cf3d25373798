package com.lanlatro.epark.http.mode;

/**
 * What an order payment sends: channel, amount, whether it is paid for another's plate, coupon.
 */
public class ParamPayModel {
    public String channel;
    public String rechargemoney;
    public String issubstitute;
    public String couponno;
    public MultiPayInfo multiPayInfo;
}
