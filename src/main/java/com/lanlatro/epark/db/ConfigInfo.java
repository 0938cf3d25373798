/*
 * Reads and writes two user switches in the private "config_info" preferences file: whether push
 * messages are wanted, and the automatic wallet payment flag.
 */
package com.lanlatro.epark.db;

import android.content.Context;

/**
 * User switches kept on the device.
 */
public class ConfigInfo {
    private static final String NAME = "config_info";
    private static final String KEY_PUSH_MESSAGE = "push_message";
    private static final String KEY_AUTO_PAY = "auto_pay";

    public static boolean getPushMessage(Context context) {
        // Defaults to true, so push messages are on until the user turns them off.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(KEY_PUSH_MESSAGE, true);
    }

    public static void setPushMessage(Context context, boolean on) {
        // apply stores the value in memory at once and writes it to disk in the background.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_PUSH_MESSAGE, on).apply();
    }

    /**
     * 1 when parking fees are taken from the wallet by themselves.
     */
    public static int getAutoPay(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(KEY_AUTO_PAY, 0);
    }

    public static void setAutoPay(Context context, int autoPay) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(KEY_AUTO_PAY, autoPay).apply();
    }
}
