/*
 * Groups test results into two lists of TestInfoBean, complated and imcomplated. Each list is
 * stored and returned by reference and is null until set.
 */
package com.cts.oct.model.bean;

import java.util.List;

public class TestGroupBean {

    private List<TestInfoBean> complated;
    private List<TestInfoBean> imcomplated;

    public List<TestInfoBean> getComplated() {
        return complated;
    }

    public void setComplated(List<TestInfoBean> complated) {
        this.complated = complated;
    }

    public List<TestInfoBean> getImcomplated() {
        return imcomplated;
    }

    public void setImcomplated(List<TestInfoBean> imcomplated) {
        this.imcomplated = imcomplated;
    }
}
