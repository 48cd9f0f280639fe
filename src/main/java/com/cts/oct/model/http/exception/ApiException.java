/*
 * Keeps the envelope's failure code next to its message; toString returns the bare message,
 * without the class-name prefix Throwable's default adds, so it can be shown as is.
 */
package com.cts.oct.model.http.exception;

/**
 * A response whose envelope reports failure. toString gives the server's message, which is shown
 * to the user.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
