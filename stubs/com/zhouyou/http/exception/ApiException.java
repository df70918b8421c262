/*
 * Stand-in for RxEasyHttp's ApiException: a small working replacement, only the members this app calls.
 */
package com.zhouyou.http.exception;

/**
 * A failed request: the server's code and msg, or for a request that did not get a usable reply
 * the HTTP status (or a negative code) and the error's message.
 */
public class ApiException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int code;

    public ApiException(int code, String message) {
        super(message == null ? "" : message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
