/*
 * Carries one activation code string to and from JSON.
 */
package com.cts.oct.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Activation code.
 */
public class ActivityCodeBean {

    /**
     * Gson accepts either key when reading, and writes only activate_code.
     */
    @SerializedName(value="activate_code",alternate = "VerificationCode")
    private String activate_code;

    public String getActivate_code() {
        return activate_code;
    }

    public void setActivate_code(String activate_code) {
        this.activate_code = activate_code;
    }
}
