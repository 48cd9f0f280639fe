/*
 * Holds the list form of the enrolment data: any number of enrolment information records, plus
 * time_now and the highest test, all reached through plain getters and setters.
 */
package com.cts.oct.model.bean;

import java.util.List;

public class EnrolmentListBean {

    /**
     * The getter returns this list itself, so a caller that edits it changes the bean.
     */
    private List<EnrolmentInformationBean> test_and_enrolment_information;
    private int time_now;
    private HighestTestBean highest_test;

    public HighestTestBean getHighest_test() {
        return highest_test;
    }

    public List<EnrolmentInformationBean> getTest_and_enrolment_information() {
        return test_and_enrolment_information;
    }

    public int getTime_now() {
        return time_now;
    }

    public void setHighest_test(HighestTestBean highest_test) {
        this.highest_test = highest_test;
    }

    public void setTest_and_enrolment_information(List<EnrolmentInformationBean> test_and_enrolment_information) {
        this.test_and_enrolment_information = test_and_enrolment_information;
    }

    public void setTime_now(int time_now) {
        this.time_now = time_now;
    }


}
