package com.lanlatro.epark.loginoff.entity;

import com.synedex.ecarnetwork.bean.ResBase;

import java.io.Serializable;
import java.util.List;

/**
 * What stops the account from closing (empty list: nothing).
 */
public class LogoffInfo extends ResBase {
    public List<ErrorBean> messageArr;

    /**
     * One reason: type "1" road parking, "2" lot parking, "3" arrears, "4" wallet balance, "5"
     * bound plates.
     */
    public static class ErrorBean implements Serializable {
        public String type, message;

        public String getType() {
            return type;
        }
    }
}
