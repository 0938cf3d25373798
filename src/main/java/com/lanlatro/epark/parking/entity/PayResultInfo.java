package com.lanlatro.epark.parking.entity;

import java.io.Serializable;

/**
 * What a result page shows: the message, whether the payment went through, and the seconds of a
 * running countdown (null: none).
 */
public class PayResultInfo implements Serializable {
    public String msg;
    public boolean success;
    public Long countdown;

    public PayResultInfo(String msg, boolean success) {
        this.msg = msg;
        this.success = success;
    }

    public void setCountdown(Long countdown) {
        this.countdown = countdown;
    }
}
