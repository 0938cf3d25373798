package com.lanlatro.epark;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.util.AppFunctionUtil;

import org.robolectric.Robolectric;

import stubserver.Backend;

import java.util.function.Supplier;

/**
 * Test support: waits on the paused main looper, opens the screens that an activity starts, logs
 * in and finds shown texts.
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
     * Logs in through the login screen that the login check opens from the activity.
     */
    public static void logIn(Activity from, String phone, String pwd) {
        AppFunctionUtil.isNotLogin(from, 10);
        Activity login = open(next(from));
        ((TextView) login.findViewById(R.id.login_name)).setText(phone);
        ((TextView) login.findViewById(R.id.login_pw)).setText(pwd);
        login.findViewById(R.id.save_check).performClick();
        login.findViewById(R.id.login_btn).performClick();
        await(login::isFinishing);
    }

    /**
     * The shown text view (not an input) below root whose text is this, or null.
     */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && !(root instanceof EditText) && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A finger drag on this view from fromY to toY: down, move, up.
     */
    public static void drag(View view, int fromY, int toY) {
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, fromY}, {MotionEvent.ACTION_MOVE, toY}, {MotionEvent.ACTION_UP, toY}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0));
        }
    }

    /**
     * Waits until the activity shows this text.
     */
    public static TextView await(Activity activity, String text) {
        return await(() -> find(activity.getWindow().getDecorView(), text));
    }

    /**
     * The list row (a RecyclerView's child) that shows this text.
     */
    public static View row(Activity activity, String text) {
        View view = await(activity, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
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
