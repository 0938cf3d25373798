package com.lanlatro.epark.http.mode.trinity;

import java.io.Serializable;

/**
 * One picture of the home banner; linkurl (may be empty) is the page it opens.
 */
public class BannerMapInfo implements Serializable {
    public String id;
    public String title;
    public String picname;
    public String linkurl;
}
