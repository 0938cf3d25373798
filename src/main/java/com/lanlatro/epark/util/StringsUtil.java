package com.lanlatro.epark.util;

import android.text.TextUtils;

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

    /**
     * A duration given in seconds as "1天2小时3分" (leading zero units left out); text that is not a
     * number of seconds is returned as it is.
     */
    public static String calcuAcTimeLength(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        long total;
        try {
            total = Long.parseLong(seconds.trim());
        } catch (NumberFormatException e) {
            return seconds;
        }
        long minutes = total / 60;
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        return (days > 0 ? days + "天" : "") + (days > 0 || hours > 0 ? hours + "小时" : "") + minutes % 60 + "分";
    }
}
