/*
 * Holds city switches for road parking, parking lots and charging. Each service has a "supported"
 * flag and an "opened" flag, and the combined getters need both to be true.
 */
package com.lanlatro.epark.configure.model;

/**
 * Road parking, parking lots and charging: whether each is supported and opened in this city.
 */
public class TrinityConfigure {
    private boolean supportRoadParking;
    private boolean openRoadParking;
    private boolean supportParkingLot;
    private boolean openParkingLot;
    private boolean supportCharging;
    private boolean openCharging;
    private boolean showNotOpenPrompt;

    public boolean isSupportRoadParking() {
        return supportRoadParking;
    }

    /**
     * Example: supported true and open false gives false, so a screen can tell "not opened" apart
     * from "not supported".
     */
    public boolean isSupportAndOpenRoadParking() {
        return supportRoadParking && openRoadParking;
    }

    public boolean isSupportAndOpenParkingLot() {
        return supportParkingLot && openParkingLot;
    }

    public boolean isSupportAndOpenCharging() {
        return supportCharging && openCharging;
    }

    public boolean isShowNotOpenPrompt() {
        return showNotOpenPrompt;
    }
}
