package com.lanlatro.epark.http.mode.trinity;

import java.io.Serializable;

/**
 * One news flash of the home page.
 */
public class NewsflashInfo implements Serializable {
    public String id;
    public String title;
    public String content;
}
