package com.lanlatro.epark.http.mode;

import com.synedex.ecarnetwork.bean.ResBase;

/**
 * The logged-in account's summary: balance, coupon/discount/points counts, unread feedback replies.
 */
public class UserModel extends ResBase {
    public String balance;
    public String couponcount;
    public String discountcount;
    public String integralcount;
    public int unreadcnt;

    public int getUnreadcnt() {
        return unreadcnt;
    }
}
