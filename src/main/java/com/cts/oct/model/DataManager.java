/*
 * Exposes one shared API service, taken from the Retrofit client singleton when this class first
 * loads.
 */
package com.cts.oct.model;

import com.cts.oct.model.http.RetrofitClient;
import com.cts.oct.model.http.api.ApiService;

public class DataManager {

    public static ApiService service=RetrofitClient.getInstance().getService();

}
