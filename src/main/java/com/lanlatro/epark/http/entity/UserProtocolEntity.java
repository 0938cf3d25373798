package com.lanlatro.epark.http.entity;

import com.synedex.ecarnetwork.bean.ResBase;

/**
 * Address of a web page (agreement, privacy policy, guides) looked up by its key.
 */
public class UserProtocolEntity extends ResBase {
    public String url;
    public String title;
}
