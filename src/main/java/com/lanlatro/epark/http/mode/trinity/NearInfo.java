package com.lanlatro.epark.http.mode.trinity;

import com.baidu.mapapi.model.LatLng;
import com.lanlatro.epark.db.SettingPreferences;

import java.io.Serializable;

/**
 * A parking lot near the user: free spaces of its total, charge piles, distance in metres.
 */
public class NearInfo implements Serializable {
    public String id;
    public String name;
    public String address;
    public String latitude;
    public String longitude;
    public int rest;
    public int total;
    public int chargeNumber;
    public int distance;

    /**
     * The user's last known location.
     */
    public static LatLng getLocationData() {
        String[] loc = SettingPreferences.getInstance().getLocInfo();
        return new LatLng(Double.parseDouble(loc[0]), Double.parseDouble(loc[1]));
    }

    public String getName() {
        return name;
    }

    public int getRest() {
        return rest;
    }

    public String getAddress() {
        return address;
    }

    /**
     * "800m" below a kilometre, else "1.2km".
     */
    public String getDistanceString() {
        return distance < 1000 ? distance + "m" : String.format(java.util.Locale.CHINA, "%.1fkm", distance / 1000f);
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
