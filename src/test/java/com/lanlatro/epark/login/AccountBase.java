/*
 * Base for account screen tests: before each test it starts the Backend server and a PushServer on
 * the configured release push port, builds a bare host activity and registers itself on RxBus.
 * After each test it unregisters and stops the push server. onLoginFlag keeps the latest
 * LOGIN_EXIT_FLAG value for subclasses to assert. The helpers type, click, wait for toasts, open
 * the next started activity and read result codes.
 */
package com.lanlatro.epark.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lanlatro.epark.Stand;
import com.lanlatro.epark.configure.Configurator;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;
import rxbus.ecaray.com.rxbuslib.rxbus.RxBusReact;
import stubpush.PushServer;

/**
 * Account screens against the backend and push stand-ins; a plain host activity stands for the
 * screen that asks for a login. Records the "LOGIN_EXIT_FLAG" posts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountBase {
    /**
     * Started per test on the port from Configurator's release push settings and stopped in
     * stopServers.
     */
    protected PushServer push;
    protected Activity host;
    /**
     * null until a LOGIN_EXIT_FLAG post arrives; each post overwrites it, so only the latest value
     * is kept.
     */
    protected Boolean loginFlag;

    @Before
    public void startServers() throws Exception {
        Stand.backend();
        push = PushServer.start(Configurator.getConfigure().getPush().getRelease().getPort());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Registering makes onLoginFlag receive posts; stopServers undoes it so this instance
        // doesn't stay on the shared default bus after the test.
        RxBus.getDefault().register(this, true);
    }

    @After
    public void stopServers() {
        RxBus.getDefault().unregister(this);
        push.stop();
    }

    @RxBusReact(clazz = Boolean.class, tag = "LOGIN_EXIT_FLAG")
    public void onLoginFlag(Boolean login) {
        loginFlag = login;
    }

    /**
     * Logs in through the login screen.
     */
    protected void logIn(String phone, String pwd) {
        // The login starts from host, the bare activity built for each test.
        Stand.logIn(host, phone, pwd);
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Waits for the toast with this text.
     */
    protected static void awaitToast(String text) {
        Stand.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <A extends Activity> A openNext(Activity from) {
        // Takes the intent that from last started and opens it, typed by the caller's variable.
        Intent intent = Stand.next(from);
        return Stand.open(intent);
    }

    protected static int result(Activity a) {
        // Reads the code set with setResult through the Robolectric shadow, so a finished screen's
        // outcome can be checked.
        return shadowOf(a).getResultCode();
    }
}
