/*
 * Holds the test id string, read through getTestid; there is no setter.
 */
package com.cts.oct.model.bean;

/**
 * Id of a newly started test.
 */
public class TestIdBean {

    private String testid;

    public String getTestid() {
        return testid;
    }
}
