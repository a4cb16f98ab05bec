/*
 * Replacement for Novate's Throwable (the network wrapper is not served by any registry):
 * a transport or HTTP failure with its HTTP code (0 when there was no reply).
 */
package com.tamic.novate;

public class Throwable extends Exception {
    private final int code;

    public Throwable(java.lang.Throwable cause, int code) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
