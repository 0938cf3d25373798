/*
 * Logs every message at error level through Android's Log.
 */
package com.synedex.pushlib.util;

import android.util.Log;

public class EpushUtil {

    public static void loge(String tag, String msg) {
        Log.e(tag, msg);
    }
}
