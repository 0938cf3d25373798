package com.lanlatro.epark.entity;

import java.io.Serializable;

/**
 * A canton (cantonid, canname) or one of its road sections.
 */
public class CardSectionInfo implements Serializable {
    private String cantonid, canname, areaid, sectionid, sectionname, sectionstring;

    public String getCantonid() {
        return cantonid;
    }

    public String getCanname() {
        return canname;
    }

    public String getAreaid() {
        return areaid;
    }

    public String getSectionid() {
        return sectionid;
    }

    public String getSectionname() {
        return sectionname;
    }

    /**
     * Canton and section, e.g. "张店区 人民西路".
     */
    public String getSectionString() {
        return sectionstring;
    }
}
