package com.lanlatro.epark.configure.model;

import java.util.Map;

/**
 * The whole of res/raw/configure.json.
 */
public class Configure {
    private MainConfigure main;
    private PushConfigure push;
    private SupportConfigure support;
    private TrinityConfigure trinity;
    private Map<String, String> subclass;

    public MainConfigure getMain() {
        return main;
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
