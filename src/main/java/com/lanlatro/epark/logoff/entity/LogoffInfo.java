package com.lanlatro.epark.logoff.entity;

import com.synedex.ecarnetwork.bean.ResBase;

import java.util.List;

/**
 * What stops the account from closing, under the other package's name (loginoff's LogoffInfo is
 * the one the app reads).
 */
public class LogoffInfo extends ResBase {
    public List<LogoffErrorInfo> data;
}
