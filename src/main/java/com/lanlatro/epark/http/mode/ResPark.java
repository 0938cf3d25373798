package com.lanlatro.epark.http.mode;

import com.synedex.ecarnetwork.bean.ResBase;

import java.io.Serializable;

/**
 * A berth as it is now: berthstatus "1" while a car stands there (orderid, carplate, intime and a
 * prepaid stay's endtime), "0" when free.
 */
public class ResPark extends ResBase {
    public Berth data;

    public static class Berth implements Serializable {
        public String berthcode;
        public String berthstatus;
        public String secname;
        public String employee;
        public String orderid;
        public String carplate;
        public Long endtime;

        public boolean isTaken() {
            return "1".equals(berthstatus);
        }
    }
}
