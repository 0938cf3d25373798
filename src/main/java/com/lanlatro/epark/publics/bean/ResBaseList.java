package com.lanlatro.epark.publics.bean;

import com.synedex.ecarnetwork.bean.ResBase;

import java.util.List;

/**
 * A reply carrying one page of a list; edataext holds extra rows that are shown after data.
 */
public class ResBaseList<T> extends ResBase {
    public List<T> data;
    public List<T> edataext;
}
