/*
 * Gathers five TestGroupBean values, one per named group plus best_and_highest_record, as plain
 * fields with no data binding or parceling.
 */
package com.cts.oct.model.bean;

public class TestHistoryBean {

    /**
     * Each group starts null and is returned as the same reference that was set, so changes to its
     * lists show through this object. No field is derived from another, so best_and_highest_record
     * is not computed from the other four here.
     */
    private TestGroupBean application_group;
    private TestGroupBean beginner_group;
    private TestGroupBean intermediate_group;
    private TestGroupBean progressive_group;
    private TestGroupBean best_and_highest_record;

    public TestGroupBean getApplication_group() {
        return application_group;
    }

    public void setApplication_group(TestGroupBean application_group) {
        this.application_group = application_group;
    }

    public TestGroupBean getBeginner_group() {
        return beginner_group;
    }

    public void setBeginner_group(TestGroupBean beginner_group) {
        this.beginner_group = beginner_group;
    }

    public TestGroupBean getIntermediate_group() {
        return intermediate_group;
    }

    public void setIntermediate_group(TestGroupBean intermediate_group) {
        this.intermediate_group = intermediate_group;
    }

    public TestGroupBean getBest_and_highest_record() {
        return best_and_highest_record;
    }

    public void setBest_and_highest_record(TestGroupBean best_and_highest_record) {
        this.best_and_highest_record = best_and_highest_record;
    }

    public TestGroupBean getProgressive_group() {
        return progressive_group;
    }

    public void setProgressive_group(TestGroupBean progressive_group) {
        this.progressive_group = progressive_group;
    }
}
