/*
 * Holds the app configuration read once from a raw JSON resource. init parses it with Gson into a
 * static Configure, and the accessors then hand out that object or its support and trinity parts.
 */
package com.lanlatro.epark.configure;

import android.content.Context;

import com.google.gson.Gson;
import com.lanlatro.epark.configure.model.Configure;
import com.lanlatro.epark.configure.model.SupportConfigure;
import com.lanlatro.epark.configure.model.TrinityConfigure;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the app's configuration (tabs, items, push, switches, flavour subclasses) from a raw
 * JSON resource.
 */
public class Configurator {
    private static Configure configure;

    /**
     * Must run before any accessor. Calling it again replaces the stored configuration.
     */
    public static void init(Context context, int rawRes) {
        try (Reader reader = new InputStreamReader(context.getResources().openRawResource(rawRes), StandardCharsets.UTF_8)) {
            configure = new Gson().fromJson(reader, Configure.class);
        } catch (java.io.IOException e) {
            // Only read and close failures are wrapped here. Malformed JSON raises Gson's own
            // runtime exception.
            throw new IllegalStateException("configure not readable", e);
        }
    }

    public static Configure getConfigure() {
        return configure;
    }

    /**
     * Throws NullPointerException if init has not run, because configure is still null.
     */
    public static SupportConfigure support() {
        return configure.getSupport();
    }

    public static TrinityConfigure trinity() {
        return configure.getTrinity();
    }
}
