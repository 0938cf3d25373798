package com.synedex.ecarnetwork.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session that signs requests (u, t, v, ts) and the last known server time.
 */
public class SettingPreferences {
    private static final SettingPreferences instance = new SettingPreferences();
    private SharedPreferences sp;

    /**
     * One instance for the process; it follows the context of the latest caller, so holders of
     * the instance read the current application's store.
     */
    public static synchronized SettingPreferences getDefault(Context context) {
        instance.sp = context.getApplicationContext().getSharedPreferences("ecarnetwork", Context.MODE_PRIVATE);
        return instance;
    }

    public String getU() {
        return sp.getString("u", null);
    }

    public String getT() {
        return sp.getString("t", null);
    }

    public String getTs() {
        return sp.getString("ts", null);
    }

    public String getV() {
        return sp.getString("v", null);
    }

    public long getServersTime() {
        return sp.getLong("servers_time", 0);
    }

    /**
     * Stores a new session; a null u clears it.
     */
    public void setSession(String u, String t, String v, String ts) {
        sp.edit().putString("u", u).putString("t", t).putString("v", v).putString("ts", ts).apply();
    }

    public void setServersTime(long time) {
        sp.edit().putLong("servers_time", time).apply();
    }
}
