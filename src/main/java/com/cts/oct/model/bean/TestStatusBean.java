/*
 * Carries a single is_test_started flag, false until set, with no data binding or parceling.
 */
package com.cts.oct.model.bean;

public class TestStatusBean {

    private boolean is_test_started;

    public boolean isIs_test_started() {
        return is_test_started;
    }

    public void setIs_test_started(boolean is_test_started) {
        this.is_test_started = is_test_started;
    }
}
