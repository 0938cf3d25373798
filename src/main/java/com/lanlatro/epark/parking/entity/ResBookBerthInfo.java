package com.lanlatro.epark.parking.entity;

import java.io.Serializable;

/**
 * A free berth that can be reserved: its section, type and price per hour.
 */
public class ResBookBerthInfo implements Serializable {
    public String berthcode, secname, berthtype, price;
}
