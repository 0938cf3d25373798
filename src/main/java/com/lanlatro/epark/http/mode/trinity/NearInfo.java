package com.lanlatro.epark.http.mode.trinity;

import com.baidu.mapapi.model.LatLng;
import com.lanlatro.epark.db.SettingPreferences;

/**
 * A place near the user.
 */
public class NearInfo {

    /**
     * The user's last location (LocationHelper keeps it in SettingPreferences).
     */
    public static LatLng getLocationData() {
        String[] loc = SettingPreferences.getInstance().getLocInfo();
        return new LatLng(Double.parseDouble(loc[0]), Double.parseDouble(loc[1]));
    }
}
