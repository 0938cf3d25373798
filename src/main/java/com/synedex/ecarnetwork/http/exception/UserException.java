package com.synedex.ecarnetwork.http.exception;

/**
 * A request refused on the client side before it is sent, with a message for the user.
 */
public class UserException extends CommonException {
    public UserException(String msg) {
        super("0", msg, null);
    }
}
