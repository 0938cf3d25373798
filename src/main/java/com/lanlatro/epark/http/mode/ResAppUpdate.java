package com.lanlatro.epark.http.mode;

import com.synedex.ecarnetwork.bean.ResBase;

import java.io.Serializable;

/**
 * Reply of the update check: isupdate 1 when the server holds a newer version than the app's.
 */
public class ResAppUpdate extends ResBase {
    public Data data;

    public static class Data implements Serializable {
        public String versioncode;
        public String versionname;
        public int isupdate;
        public int isforce;
        public String downloadurl;
        public String description;
    }
}
