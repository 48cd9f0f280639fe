/*
 * Builds one feedback record for a test with four ratings, each paired with a full-scale value,
 * plus a comment and an app type. The constructor fixes every full-scale value at 5 and does not
 * take app_type as a parameter. Setters can change any field afterwards.
 */
package com.cts.oct.model.bean;

public class FeedbackBean {

    /**
     * test_id is a String here, unlike the int test_id in the enrolment beans, so an int id must
     * be turned into text before construction.
     */
    private String test_id;
    private String app_type;
    private int overall_experience;
    private int overall_experience_full;
    private int user_experience;
    private int user_experience_full;
    private int test_quality;
    private int test_quality_full;
    private int smooth;
    private int smooth_full;
    private String comment;

    /**
     * Ratings are stored as given with no range check, so a 6 or a negative value passes through
     * next to a full value of 5. For example, an overall_experience of 4 gives the pair 4 and 5.
     */
    public FeedbackBean(String test_id, int overall_experience, int user_experience, int test_quality, int smooth, String comment) {
        this.test_id = test_id;
        this.app_type = "";
        this.overall_experience = overall_experience;
        // Each _full field is paired with the rating set just above it, and all four are set to
        // the same value, 5.
        this.overall_experience_full = 5;
        this.user_experience = user_experience;
        this.user_experience_full = 5;
        this.test_quality = test_quality;
        this.test_quality_full =5;
        this.smooth=smooth;
        this.smooth_full =5;
        this.comment = comment;
    }

    public String getApp_type() {
        return app_type;
    }

    public String getComment() {
        return comment;
    }

    public int getOverall_experience() {
        return overall_experience;
    }

    public int getOverall_experience_full() {
        return overall_experience_full;
    }

    public int getSmooth() {
        return smooth;
    }

    public int getSmooth_full() {
        return smooth_full;
    }

    public String getTest_id() {
        return test_id;
    }

    public int getTest_quality() {
        return test_quality;
    }

    public int getTest_quality_full() {
        return test_quality_full;
    }

    public int getUser_experience() {
        return user_experience;
    }

    public int getUser_experience_full() {
        return user_experience_full;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setOverall_experience(int overall_experience) {
        this.overall_experience = overall_experience;
    }

    public void setOverall_experience_full(int overall_experience_full) {
        this.overall_experience_full = overall_experience_full;
    }

    public void setSmooth(int smooth) {
        this.smooth = smooth;
    }

    public void setSmooth_full(int smooth_full) {
        this.smooth_full = smooth_full;
    }

    public void setTest_id(String test_id) {
        this.test_id = test_id;
    }

    public void setTest_quality(int test_quality) {
        this.test_quality = test_quality;
    }

    public void setTest_quality_full(int test_quality_full) {
        this.test_quality_full = test_quality_full;
    }

    public void setUser_experience(int user_experience) {
        this.user_experience = user_experience;
    }

    public void setUser_experience_full(int user_experience_full) {
        this.user_experience_full = user_experience_full;
    }
}
