/*
 * One configured entry read by Gson. The JSON sets flag, name, remark, layout hints and the show
 * and dot switches, and screens may later change the switches or attach a tag and a bundle at run
 * time.
 */
package com.lanlatro.epark.configure.model;

import android.os.Bundle;

import com.lanlatro.epark.configure.controls.FlagControls;

/**
 * One configured entry (tab, home row, shortcut, mine or about item) from configure.json.
 */
public class ItemConfigure {
    private String flag;
    private String name;
    private String remark;
    private int spanSize;
    private int what;
    private boolean separateDown;
    /**
     * The field initializer runs when Gson creates the object through the default constructor, so
     * an entry without a "show" key stays visible.
     */
    private boolean show = true;
    private boolean showDot;
    /**
     * Being transient, tag and bundle are skipped by Gson and exist only for the life of this
     * object.
     */
    private transient Object tag;
    private transient Bundle bundle;

    public String getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Not stored anywhere. Each call asks a new FlagControls for the icon matching the flag.
     */
    public int getIcon() {
        return new FlagControls().getIcon(flag);
    }

    public int getSpanSize() {
        return spanSize;
    }

    public int getWhat() {
        return what;
    }

    public boolean isSeparateDown() {
        return separateDown;
    }

    public void setSeparateDown(boolean separateDown) {
        this.separateDown = separateDown;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isShowDot() {
        return showDot;
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Bundle getBundle() {
        // Created on first use, so this getter never returns null.
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }
}
