package com.cts.oct.util;

import j.e0;

public class RequestBodyUtils {
    /**
     * bodyString is a String.format pattern, so any literal percent sign must be written as %%.
     */
    public static e0 createJsonRequestBody(String bodyString, Object... formatArgs) {
        return e0.a(String.format(bodyString, formatArgs),
                j.y.b("application/json"));
    }
}
