/*
 * Turns epoch-millisecond times into fixed date texts in the Chinese locale. Each public method
 * picks a pattern and passes it, with the time, to one private formatter. Only longDateToStr2
 * reads its time from text, and it returns "" when it cannot.
 */
package com.lanlatro.epark.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Texts of the server's times (epoch milliseconds).
 */
public class DateDeserializer {

    /**
     * "2024年03月05日".
     */
    public static String formatToZh(long time) {
        return format("yyyy年MM月dd日", time);
    }

    /**
     * "2024-03-05".
     */
    public static String formatToStr(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * "2024-03-05 14:07:09" from the time as text; empty or unreadable text gives "".
     */
    public static String longDateToStr2(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            // trim lets " 1709618829000 " parse, while "1.7E12" or "12.5" throw and end as "".
            return format("yyyy-MM-dd HH:mm:ss", Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * "2024-03-05 14:07".
     */
    public static String longDateToStr3(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    private static String format(String pattern, long time) {
        // A new SimpleDateFormat on every call means no formatter instance is shared between
        // threads; the text follows the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
