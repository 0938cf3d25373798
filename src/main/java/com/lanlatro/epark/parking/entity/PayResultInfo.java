package com.lanlatro.epark.parking.entity;

import java.io.Serializable;

/**
 * What a result page shows: the message and whether the payment went through.
 */
public class PayResultInfo implements Serializable {
    public String msg;
    public boolean success;

    public PayResultInfo(String msg, boolean success) {
        this.msg = msg;
        this.success = success;
    }
}
