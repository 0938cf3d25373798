package com.lanlatro.epark.parking.entity;

import com.lanlatro.epark.publics.bean.ResBaseList;

import java.util.List;

/**
 * A page of reservable berths with the pictures of the reservation page (file names).
 */
public class ResBookBerthList extends ResBaseList<ResBookBerthInfo> {
    public List<String> pics;
}
