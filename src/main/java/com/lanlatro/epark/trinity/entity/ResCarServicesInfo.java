package com.lanlatro.epark.trinity.entity;

import java.io.Serializable;

/**
 * A car-life service (wash, repair…): its picture (type photopath, file photoname); isbanner "1"
 * puts it in the banner rather than the list.
 */
public class ResCarServicesInfo implements Serializable {
    public String id, title, photopath, photoname, isbanner;

    public String getId() {
        return id;
    }

    public String getPhotopath() {
        return photopath;
    }

    public String getPhotoname() {
        return photoname;
    }
}
