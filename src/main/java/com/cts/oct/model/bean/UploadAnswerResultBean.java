/*
 * Carries a list of integer question IDs, exposed through a single getter and setter pair.
 */
package com.cts.oct.model.bean;

import java.util.List;

public class UploadAnswerResultBean {

    private List<Integer> qustionIDs;

    public List<Integer> getQustionIDs() {
        return qustionIDs;
    }

    public void setQustionIDs(List<Integer> qustionIDs) {
        this.qustionIDs = qustionIDs;
    }
}
