package com.lanlatro.epark.entity;

import com.synedex.ecarnetwork.bean.ResBase;

/**
 * Whether a plate has unpaid orders, and for an unpaid card whether its period moves
 * (the new end date in finaltimestring); msg holds the text to show.
 */
public class ArrearsResultInfo extends ResBase {
    private String isarrear, isdatechange, finaltimestring;

    public boolean isArrear() {
        return "1".equals(isarrear);
    }

    public boolean isDateChange() {
        return "1".equals(isdatechange);
    }

    public String getFinalTimeString() {
        return finaltimestring;
    }
}
