package com.lanlatro.epark.entity;

import java.io.Serializable;

/**
 * A parking lot found near the user; hascard "1" when its operator sells month cards.
 */
public class PloSearchInfo implements Serializable {
    private String id, name, address, comid, distancestring, hascard;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getComid() {
        return comid;
    }

    public String getDistanceString() {
        return distancestring;
    }

    public boolean hasCard() {
        return "1".equals(hascard);
    }
}
