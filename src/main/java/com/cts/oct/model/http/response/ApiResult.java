/*
 * Stores the payload reference; isPresent and isEmpty are exact opposites, both decided by one
 * null check, and get returns the value even when it is null.
 */
package com.cts.oct.model.http.response;

/**
 * Result of HttpResponse.transform(): holds the payload, which may be null. isPresent() tells
 * whether a payload is present, get() returns it, isEmpty() tells that it is absent.
 */
public class ApiResult<T> {
    private final T value;

    public ApiResult(T value) {
        this.value = value;
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        return value;
    }

    public boolean isEmpty() {
        return value == null;
    }
}
