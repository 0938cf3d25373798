package com.lanlatro.epark.parking.entity;

import com.synedex.ecarnetwork.bean.ResBase;

/**
 * Refund amounts of the wallet: frozen for a pending refund, and refunded in total.
 */
public class ResRefundInfoBean extends ResBase {
    public RefundInfo data;

    public static class RefundInfo {
        public String refundmoney;
        public String totalrefundmoney;

        public String getRefundmoney() {
            return refundmoney;
        }

        public String getTotalrefundmoney() {
            return totalrefundmoney;
        }
    }
}
