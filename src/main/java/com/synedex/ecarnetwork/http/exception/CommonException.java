package com.synedex.ecarnetwork.http.exception;

import com.synedex.ecarnetwork.bean.ResBase;

/**
 * A failed request: code "1001" for a reply that could not be read, "1002" for a network failure,
 * otherwise the reply's state; resObj is the reply when there is one.
 */
public class CommonException extends RuntimeException {
    public static final String CODE_DATA_FAIL = "1001";
    public static final String CODE_NET_FAIL = "1002";

    private final String code;
    private final String msg;
    private final ResBase resObj;

    public CommonException(String code, String msg, ResBase resObj) {
        super(msg);
        this.code = code;
        this.msg = msg;
        this.resObj = resObj;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResBase getResObj() {
        return resObj;
    }
}
