/*
 * Picks the flavour's replacement for a class. The configuration's subclass map gives a class
 * name, find loads that class, and the getObject overloads build it through the public constructor
 * matching the given Params types. When no replacement is named, getClass returns the base class
 * and getObject returns null, so callers fall back on their own default.
 */
package com.lanlatro.epark.configure.utils;

import com.lanlatro.epark.configure.Configurator;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The flavour's subclass of a class, as configure.json's "subclass" map names it.
 */
public class Subclass {

    /**
     * Marks a class whose flavour may replace it.
     */
    public interface Mark {
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<? extends T> getClass(Class<T> cls) {
        Class<? extends T> sub = find(cls);
        return sub == null ? cls : sub;
    }

    /**
     * A new instance of the flavour's subclass, or null when the flavour has none.
     */
    public static <T> T getObject(Class<T> cls) {
        return getObject(cls, new Params());
    }

    public static <T> T getObject(Class<T> cls, Class<?> argType, Object arg) {
        return getObject(cls, put(argType, arg));
    }

    public static <T> T getObject(Class<T> cls, Params params) {
        Class<? extends T> sub = find(cls);
        if (sub == null) {
            return null;
        }
        try {
            // Matches a public constructor whose parameter types equal the Params keys exactly and
            // in order. For example, put(Context.class, ctx) calls Sub(Context).
            return sub.getConstructor(params.types.keySet().toArray(new Class[0]))
                    .newInstance(params.types.values().toArray());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Params put(Class<?> type, Object value) {
        return new Params().put(type, value);
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<? extends T> find(Class<T> cls) {
        // Also covers the case where Configurator.init has not run yet, treating it as "no
        // replacement".
        Map<String, String> map = Configurator.getConfigure() == null ? null : Configurator.getConfigure().getSubclass();
        String name = map == null ? null : map.get(cls.getName());
        if (name == null) {
            return null;
        }
        try {
            // The cast is unchecked, so a named class that is not a subtype of cls fails only
            // later, where the result is used.
            return (Class<? extends T>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Constructor argument types and values, in order.
     */
    public static class Params {
        /**
         * Keyed by type in insertion order, so types give the constructor's parameter order.
         * Putting the same type twice keeps one entry with the last value.
         */
        private final Map<Class<?>, Object> types = new LinkedHashMap<>();

        public Params put(Class<?> type, Object value) {
            types.put(type, value);
            return this;
        }
    }
}
