package com.lanlatro.epark.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DataFormatUtil {

    /**
     * Joins the texts in the given builder, which is emptied first (callers share one builder).
     */
    public static String addText(StringBuilder builder, String... texts) {
        builder.setLength(0);
        for (String text : texts) {
            builder.append(text);
        }
        return builder.toString();
    }

    /**
     * The number with two decimals, rounded half up.
     */
    public static String doubleTo2pRTstr(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
