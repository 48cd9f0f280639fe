package com.cts.oct.viewmodel2;

import com.google.gson.Gson;

public class JsonSerializer {

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
