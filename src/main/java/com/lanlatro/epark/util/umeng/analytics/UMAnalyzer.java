package com.lanlatro.epark.util.umeng.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Usage events for the analytics service.
 */
public class UMAnalyzer {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * An event with a number, such as the seconds spent on a page.
     */
    public static void onEvent(Context context, String eventId, int value) {
        MobclickAgent.onEventValue(context, eventId, new HashMap<String, String>(), value);
    }

    public static void onKillProcess(Context context) {
        MobclickAgent.onKillProcess(context);
    }

    public static void onSignOff() {
        MobclickAgent.onProfileSignOff();
    }
}
