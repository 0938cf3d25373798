package com.lanlatro.epark.trinity.entity;

import com.synedex.ecarnetwork.bean.ResBase;

/**
 * A charge pile (code, interface, type, power in kW, strategy, prices per kWh) and, while charging,
 * the session: kWh charged, amount, seconds charged, battery level in %.
 */
public class ResChargeInfo extends ResBase {
    public String pilecode, interfacetype, chargetype, power, strategy, elecprice, serviceprice;
    public String degree, amount;
    public long duration;
    public int quantity;
}
