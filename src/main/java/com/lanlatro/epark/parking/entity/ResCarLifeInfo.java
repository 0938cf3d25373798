package com.lanlatro.epark.parking.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A car-life store: place, opening hours, phone, description, pictures and its distance in metres.
 */
public class ResCarLifeInfo implements Serializable {
    public String name, address, latitude, longitude, tel, time, content;
    public List<String> pics;
    public int distance;
}
