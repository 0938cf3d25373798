package com.lanlatro.epark.http.entity;

/**
 * One wallet history row. type: "1" top-up, "2" payment, "3" refund; time in epoch ms.
 */
public class WalletHistoryEntity {
    public String type;
    public String title;
    public String money;
    public String balance;
    public long time;

    public boolean isIncome() {
        return "1".equals(type);
    }
}
