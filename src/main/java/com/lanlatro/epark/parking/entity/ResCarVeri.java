package com.lanlatro.epark.parking.entity;

import com.synedex.ecarnetwork.bean.ResBase;

/**
 * Pre-bind check: isveri 1 when the plate must be verified by its frame and engine numbers first.
 * platenum and isEnergyCar carry the plate to VeriCarPlateActivity.
 */
public class ResCarVeri extends ResBase {
    public int isveri;
    public Object data;
    public String platenum;
    public boolean isEnergyCar;
}
