package com.lanlatro.epark.http.mode.trinity;

/**
 * A road order of the user in progress. While its free period runs (iscountdown "1"), countdown holds
 * the seconds left and freepaymessage what to tell the user.
 */
public class ParkingOrderInfo {
    public String orderid;
    public String carplate;
    public String iscountdown;
    public Long countdown;
    public String freepaymessage;
    /** Where and since when (parkduration in seconds); a prepaid stay's endtime and its paid fee, else the fee so far. */
    public String berthcode;
    public String secname;
    public long intime;
    public String parkduration;
    public Long endtime;
    public String shouldpay;

    public boolean isToContributeCountDown() {
        return "1".equals(iscountdown);
    }
}
