package com.lanlatro.epark.parking.entity;

import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.publics.bean.ResBaseList;

/**
 * The user's arrears with their count and total.
 */
public class ResBackRecord extends ResBaseList<ResBackDetail> {
    public int totalcount;
    public String totalpay;
}
