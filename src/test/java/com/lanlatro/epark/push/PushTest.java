/*
 * Runs the app's push client against a local PushServer started on the port of the release push
 * configuration. startLoggedIn() stores a login and calls ParkApplication.onCreate again, which
 * opens the push connection. The tests check that delivered messages become notifications, that a
 * connection the server closes changes state, and that push turned off in settings never logs in.
 * tearDown logs the client out and stops the server after each test.
 */
package com.lanlatro.epark.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lanlatro.epark.ParkApplication;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.db.ConfigInfo;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.mine.ui.activity.FeedbackDetailsActivity;
import com.synedex.epark.epushlib.EPusher;
import com.synedex.pushlib.pushcore.TcpConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;

import stubpush.PushServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private ParkApplication app;
    private PushServer server;

    @Before
    public void setUp() throws Exception {
        app = (ParkApplication) RuntimeEnvironment.getApplication();
        // The port comes from the same configuration the app reads, so the client connects to this
        // server.
        server = PushServer.start(Configurator.getConfigure().getPush().getRelease().getPort());
    }

    @After
    public void tearDown() {
        // The client is logged out before the server is stopped.
        PushManager.logout(app);
        server.stop();
    }

    /**
     * The app starts again with a stored login: ParkApplication.onCreate opens the push service.
     */
    private void startLoggedIn() {
        // A login is stored as if an earlier session had signed in, then onCreate runs again on
        // the same application object.
        SettingPreferences.getInstance().setLogin("u1", "13800000000", "pw");
        app.onCreate();
    }

    private static Notification shown(ShadowNotificationManager manager, String text) {
        // Matches on the notification's EXTRA_TEXT and returns null when none matches, so
        // Stand.await keeps polling.
        for (Notification n : manager.getAllNotifications()) {
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                return n;
            }
        }
        return null;
    }

    @Test
    public void loggedInUserGetsPushedMessagesAsNotifications() {
        startLoggedIn();
        Stand.await(() -> server.loggedIn("u1"));

        // Two type-3 feedback messages, with ids 7 and 42, and one type-2 parking reminder.
        server.deliver("u1", 3, "反馈", "", "7");
        server.deliver("u1", 2, "停车提醒", "您的车辆已入场", null);
        server.deliver("u1", 3, "反馈", "已处理", "42");

        ShadowNotificationManager manager = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The feedback notification shows a fixed reply message, not the delivered body.
        Notification feedback = Stand.await(() -> shown(manager, "您的意见反馈得到了回复，快去查看吧"));
        // Three deliveries leave only two notifications. The feedback intent holds id 42, so the
        // second feedback notification replaced the first.
        assertEquals(2, manager.size());
        Intent open = shadowOf(feedback.contentIntent).getSavedIntent();
        assertEquals(FeedbackDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("42", open.getStringExtra("id"));
        // The full-screen PendingIntent must be immutable.
        assertTrue(shadowOf(feedback.fullScreenIntent).isImmutable());

        Notification plain = shown(manager, "您的车辆已入场");
        assertEquals("停车提醒", plain.extras.getString(Notification.EXTRA_TITLE));
        // The parking reminder only shows its title and text, with no intent to open.
        assertNull(plain.contentIntent);
    }

    @Test
    public void aConnectionTheServerClosesIsDisconnected() throws Exception {
        startLoggedIn();
        Stand.await(() -> server.loggedIn("u1"));
        // The static sConnection field of EPusher is read by reflection to reach the live
        // connection.
        Field field = EPusher.class.getDeclaredField("sConnection");
        field.setAccessible(true);
        TcpConnection connection = (TcpConnection) field.get(null);
        server.stop();
        // After the server stops, the test waits until the connection reports state 1.
        Stand.await(() -> connection.getTcpState() == 1);
    }

    @Test
    public void pushOffInSettingsConnectsNothing() throws Exception {
        ConfigInfo.setPushMessage(app, false);
        startLoggedIn();
        // One real second gives the background connection a chance to log in before the check.
        // Idling the main looper then runs any posted work.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(server.loggedIn("u1"));
    }
}
