/*
 * Builds an OkHttp JSON request body from a String.format template, e.g. ("{\"id\":%d}", 5) gives
 * {"id":5}.
 */
package com.cts.oct.util;

import okhttp3.RequestBody;

public class RequestBodyUtils {
    public static RequestBody createJsonRequestBody(String bodyString, Object... formatArgs) {
        return RequestBody.create(String.format(bodyString, formatArgs),
                okhttp3.MediaType.parse("application/json"));
    }
}
