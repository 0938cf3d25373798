package com.synedex.ecarnetwork.bean;

import java.io.Serializable;

/**
 * Common reply envelope: state 1 is success, any other state carries the reason in msg.
 */
public class ResBase implements Serializable {
    public String msg;
    public int state;
    public int status;

    public ResBase() {
    }
}
