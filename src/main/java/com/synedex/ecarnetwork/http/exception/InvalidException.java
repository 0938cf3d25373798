package com.synedex.ecarnetwork.http.exception;

import com.synedex.ecarnetwork.bean.ResBase;

/**
 * A reply whose signature does not match its body.
 */
public class InvalidException extends CommonException {
    public InvalidException(String msg, ResBase resObj) {
        super(CODE_DATA_FAIL, msg, resObj);
    }
}
