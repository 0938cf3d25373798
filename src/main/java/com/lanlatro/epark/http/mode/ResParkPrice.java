package com.lanlatro.epark.http.mode;

import com.synedex.ecarnetwork.bean.ResBase;

import java.io.Serializable;

/**
 * The fee of a prepaid stay: parktime minutes until endtime; orderid is the stay to pay.
 */
public class ResParkPrice extends ResBase {
    public Price data;

    public static class Price implements Serializable {
        public String orderid;
        public String shouldpay;
        public long endtime;
    }
}
