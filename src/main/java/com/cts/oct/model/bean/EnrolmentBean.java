/*
 * Groups a single enrolment information record with a time_now integer and the highest test
 * result. EnrolmentListBean has the same shape but holds a list of records.
 */
package com.cts.oct.model.bean;

public class EnrolmentBean {

    private EnrolmentInformationBean test_and_enrolment_information;
    private int time_now;
    private HighestTestBean highest_test;

    public HighestTestBean getHighest_test() {
        return highest_test;
    }

    public EnrolmentInformationBean getTest_and_enrolment_information() {
        return test_and_enrolment_information;
    }

    public int getTime_now() {
        return time_now;
    }

    public void setHighest_test(HighestTestBean highest_test) {
        this.highest_test = highest_test;
    }

    public void setTest_and_enrolment_information(EnrolmentInformationBean test_and_enrolment_information) {
        this.test_and_enrolment_information = test_and_enrolment_information;
    }

    public void setTime_now(int time_now) {
        this.time_now = time_now;
    }
}
