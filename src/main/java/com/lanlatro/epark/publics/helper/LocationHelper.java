package com.lanlatro.epark.publics.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.lanlatro.epark.BuildConfig;
import com.lanlatro.epark.ParkApplication;
import com.lanlatro.epark.db.SettingPreferences;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;

/**
 * Locates the phone: the newest last-known location of the enabled providers, else the flavour's
 * default spot (BuildConfig.latitude/longitude). The result is kept in SettingPreferences.getLocInfo
 * and announced on RxBus tag "Helper_REQ_LOC" as "lat,lng". Callers hold the location permission.
 */
public class LocationHelper {
    private static final LocationHelper instance = new LocationHelper();

    public static LocationHelper getInstance() {
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void startLoc() {
        LocationManager manager = (LocationManager) ParkApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        String lat = best == null ? BuildConfig.latitude : String.valueOf(best.getLatitude());
        String lng = best == null ? BuildConfig.longitude : String.valueOf(best.getLongitude());
        SettingPreferences.getInstance().setLocInfo(lat, lng);
        RxBus.getDefault().post("Helper_REQ_LOC", lat + "," + lng);
    }
}
