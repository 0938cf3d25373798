package com.lanlatro.epark.util;

public class StringsUtil {

    /**
     * The text without any spaces.
     */
    public static String deleterTrim(String text) {
        return text == null ? "" : text.replace(" ", "");
    }

    /**
     * An 11-digit mobile number starting with 1 (spaces ignored).
     */
    public static boolean isPhone(String text) {
        return deleterTrim(text).matches("1\\d{10}");
    }
}
