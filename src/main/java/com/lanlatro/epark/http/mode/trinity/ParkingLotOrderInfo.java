package com.lanlatro.epark.http.mode.trinity;

import java.io.Serializable;

/**
 * A parking-lot stay in progress: orderlock "1" keeps the car from leaving, iscard "1" when a
 * month card covers it; parkduration in seconds.
 */
public class ParkingLotOrderInfo implements Serializable {
    public String orderid;
    public String carnumber;
    public String payprice;
    public String ploname;
    public String orderlock;
    public String iscard;
    public long intime;
    public String parkduration;

    public boolean isCard() {
        return "1".equals(iscard);
    }
}
