package com.lanlatro.epark.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Money and discount texts from the server's decimal strings, and the MD5 of passwords.
 */
public class MathsUtil {

    /**
     * Yuan with two decimals ("12.5" → "12.50"); empty or unreadable text counts as 0.
     */
    public static String formatMoneyData(String money) {
        return toDecimal(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Yuan rounded to cents without trailing zeros ("12.50" → "12.5", "3.00" → "3").
     */
    public static String formatMoneyDataNumber(String money) {
        return plain(toDecimal(money).setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * A discount rate as its "折" number ("0.8" → "8", "0.85" → "8.5").
     */
    public static String formatDiscountData(String rate) {
        return plain(toDecimal(rate).multiply(BigDecimal.TEN));
    }

    /**
     * MD5 of the text as 32 lower-case hex digits (passwords travel this way).
     */
    public static String getMD5Code(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BigDecimal toDecimal(String text) {
        if (TextUtils.isEmpty(text)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
