package com.lanlatro.epark;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lanlatro.epark.publics.http.HttpUrl;

import org.robolectric.Robolectric;

import stubserver.Backend;

import java.util.function.Supplier;

/**
 * Test support: waits on the paused main looper and opens the screens that an activity starts.
 */
public final class Stand {
    private static Backend backend;

    private Stand() {
    }

    /**
     * A fresh backend stand-in on 127.0.0.1, with the app's base URLs pointed at it.
     */
    public static Backend backend() {
        if (backend != null) {
            backend.stop();
        }
        backend = Backend.start(0);
        HttpUrl.Base_Url_Rx = backend.baseUrl() + "/system/";
        HttpUrl.Base_Url_downClient = backend.baseUrl() + "/fs/image?";
        HttpUrl.Base_Url_upClientEx = backend.baseUrl() + "/fs/upClient";
        return backend;
    }

    /**
     * Runs the main looper for a while, for checks that something did not happen.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper until the supplier gives a non-null value (10 s at most).
     */
    public static <T> T await(Supplier<T> supplier) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = supplier.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /**
     * The next activity that the given one starts.
     */
    public static Intent next(Activity from) {
        return await(() -> shadowOf(from).getNextStartedActivity());
    }

    /**
     * Creates, starts and resumes the activity that the intent names.
     */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(Intent intent) {
        try {
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
