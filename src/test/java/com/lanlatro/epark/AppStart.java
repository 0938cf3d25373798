/*
 * Runs the app from its launcher intent in Robolectric and prints the class and visible texts of
 * each screen it reaches. The backend is started first because Stand.backend points the app's base
 * URLs at it, and a PushServer listens on the release push port from the configuration. Then the
 * launch screen, an optional guide screen and the main screen are opened in turn.
 */
package com.lanlatro.epark;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.configure.Configurator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubpush.PushServer;

/**
 * The start command (README): runs the app from its launcher intent against the stand-ins and
 * prints each screen it reaches. Left out of the test run; `mvn test -Dtest=AppStart` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + Stand.backend().baseUrl());
        PushServer push = PushServer.start(Configurator.getConfigure().getPush().getRelease().getPort());
        System.out.println("push stand-in on port " + push.port());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity start = print(Stand.open(launcher));
        Intent next = Stand.next(start);
        // When the launch screen opens the guide, the guide is clicked through and its result code
        // is handed back to the launch screen, which then starts the next screen.
        if (next.getComponent().getClassName().endsWith("GuideActivity")) {
            Activity guide = print(Stand.open(next));
            guide.findViewById(R.id.guide_start).performClick();
            shadowOf(start).receiveResult(next, shadowOf(guide).getResultCode(), null);
            next = Stand.next(start);
        }
        Activity main = Stand.open(next);
        // Lets the main screen's posted work run for about a second before its texts are printed.
        Stand.settle();
        print(main);
        push.stop();
    }

    private static Activity print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + activity.getClass().getName() + " |" + texts);
        return activity;
    }

    /**
     * Depth-first walk that skips hidden views and everything below them, adding each non-empty
     * text with a leading space.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(' ').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
