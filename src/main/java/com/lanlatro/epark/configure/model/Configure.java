/*
 * Gson fills these fields from the JSON keys of the same names. A key absent from the file leaves
 * its field null, so callers of each getter must expect null.
 */
package com.lanlatro.epark.configure.model;

import java.util.List;
import java.util.Map;

/**
 * The whole of res/raw/configure.json.
 */
public class Configure {
    private MainConfigure main;
    private HomeConfigure home;
    private MineConfigure mine;
    private List<ItemConfigure> about;
    private PushConfigure push;
    private SupportConfigure support;
    private TrinityConfigure trinity;
    /**
     * Maps a class's full name to the full name of its replacement class. Subclass.find reads it
     * to choose flavour classes.
     */
    private Map<String, String> subclass;

    public MainConfigure getMain() {
        return main;
    }

    public HomeConfigure getHome() {
        return home;
    }

    public MineConfigure getMine() {
        return mine;
    }

    /**
     * The rows of the about page.
     */
    public List<ItemConfigure> getAbout() {
        return about;
    }

    public PushConfigure getPush() {
        return push;
    }

    public SupportConfigure getSupport() {
        return support;
    }

    public TrinityConfigure getTrinity() {
        return trinity;
    }

    public Map<String, String> getSubclass() {
        return subclass;
    }
}
