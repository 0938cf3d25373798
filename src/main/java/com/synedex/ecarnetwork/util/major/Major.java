package com.synedex.ecarnetwork.util.major;

import com.synedex.ecarnetwork.http.api.ApiBox;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signing: the parameters, sorted by key, are joined as k=v&amp;k=v, the request key is
 * appended and the MD5 of that is sent as "mmw" (or "result"). Values are then percent-encoded,
 * as the services take the map already encoded.
 */
public class Major {
    public static final String KEY_MMW = "mmw";
    public static final String KEY_RESULT = "result";

    public static TreeMap<String, String> securityKeyMethodEnc(TreeMap<String, String> map) {
        return securityKeyMethodEnc(map, true, false, true);
    }

    /**
     * @param dropNull  leave out parameters without a value
     * @param isResult  send the signature as "result" instead of "mmw"
     * @param encode    percent-encode the values
     */
    public static TreeMap<String, String> securityKeyMethodEnc(TreeMap<String, String> map, boolean dropNull,
                                                               boolean isResult, boolean encode) {
        TreeMap<String, String> params = new TreeMap<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() != null || !dropNull) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        String sign = sign(text.toString(), ApiBox.getInstance().getReqKey());
        if (encode) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                entry.setValue(encode(entry.getValue()));
            }
        }
        params.put(isResult ? KEY_RESULT : KEY_MMW, sign);
        return params;
    }

    /**
     * MD5 (lower-case hex) of the text followed by the key.
     */
    public static String sign(String text, String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((text + key).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String value) {
        try {
            return value == null ? null : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
