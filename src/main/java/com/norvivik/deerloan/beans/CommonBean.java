package com.norvivik.deerloan.beans;

/**
 * Reply of the backend: every reply carries a code (200 when the request was carried out) and a
 * message; the other beans add their data to it.
 */
public class CommonBean {
    /**
     * Gson leaves this 0 when the reply has no code, and 0 is treated as a failure.
     */
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
