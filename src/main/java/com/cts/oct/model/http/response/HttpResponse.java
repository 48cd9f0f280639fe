/*
 * Holds the decoded envelope fields; transform wraps data in an ApiResult without looking at
 * success or code, so checking isSuccess is left to the caller.
 */
package com.cts.oct.model.http.response;

/**
 * Envelope of every API response: {"code": .., "success": .., "message": .., "data": ..}.
 */
public class HttpResponse<T> {
    private int code;
    private boolean success;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ApiResult<T> transform() {
        return new ApiResult<>(data);
    }
}
