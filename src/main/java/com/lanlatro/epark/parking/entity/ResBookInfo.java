package com.lanlatro.epark.parking.entity;

import com.synedex.ecarnetwork.bean.ResBase;

/**
 * A reservation of a berth for a plate; remain is the time left in ms, bookstatus "1" while it runs.
 */
public class ResBookInfo extends ResBase {
    public String id, berthcode, secname, berthtype, carnumber, price, bookstatus, statusname;
    public long starttime, endtime, remain;
}
