/*
 * Writes debug and error log lines under one shared tag and shows short toasts; each call goes
 * straight to the platform.
 */
package com.lanlatro.epark.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Log lines under the app's tag, and short toasts.
 */
public class TagUtil {
    private static final String TAG = "epark";

    public static void showLogDebug(String msg) {
        Log.d(TAG, msg);
    }

    public static void showLogError(String msg) {
        Log.e(TAG, msg);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
