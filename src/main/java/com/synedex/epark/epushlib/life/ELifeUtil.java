/*
 * Counts started activities to log when the app moves between foreground and background. For
 * example, A starts (0 to 1, logs foreground), B starts on top (2), A stops (1), B stops (0, logs
 * background); because a new screen starts before the old one stops, moving between screens logs
 * nothing.
 */
package com.synedex.epark.epushlib.life;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.synedex.pushlib.util.EpushUtil;

/**
 * 跟踪应用是否在前台（有已start的Activity）
 */
public class ELifeUtil {

    /**
     * Number of activities between onStart and onStop, changed only from lifecycle callbacks on
     * the main thread.
     */
    private static int sStarted;

    public static void initForegroundCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (sStarted++ == 0) EpushUtil.loge("epush", "app foreground");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--sStarted == 0) EpushUtil.loge("epush", "app background");
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
