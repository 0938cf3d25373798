package com.lanlatro.epark.parking.entity;

import com.synedex.ecarnetwork.bean.ResBase;

/**
 * Reply to a payment request: the payment order the server created.
 */
public class ResRechargeSubMoney extends ResBase {
    public PayOrder data;

    public static class PayOrder {
        public String rechargeid;
        /**
         * "1" paid, "0" waiting for its channel.
         */
        public String paystatus;
    }
}
