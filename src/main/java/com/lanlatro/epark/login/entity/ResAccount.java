package com.lanlatro.epark.login.entity;

import com.synedex.ecarnetwork.bean.ResBase;

/**
 * Reply of the account requests: the session after login or register, or whether a phone is
 * registered ("exist" "1").
 */
public class ResAccount extends ResBase {
    public Data data;

    public static class Data {
        public String u, t, v, ts, phone, balance, exist;
    }
}
