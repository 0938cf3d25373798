package com.lanlatro.epark.db;

import android.content.Context;

/**
 * User switches kept on the device.
 */
public class ConfigInfo {
    private static final String NAME = "config_info";
    private static final String KEY_PUSH_MESSAGE = "push_message";

    public static boolean getPushMessage(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(KEY_PUSH_MESSAGE, true);
    }

    public static void setPushMessage(Context context, boolean on) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_PUSH_MESSAGE, on).apply();
    }
}
