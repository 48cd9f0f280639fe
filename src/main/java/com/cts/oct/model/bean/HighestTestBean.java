/*
 * Holds the highest test result: a level, a test type, a double score and an integer precentage,
 * with plain getters and setters.
 */
package com.cts.oct.model.bean;

public class HighestTestBean {

    private int level;
    private String test_type;
    private double score;
    private int precentage;

    public int getLevel() {
        return level;
    }

    public int getPrecentage() {
        return precentage;
    }

    public double getScore() {
        return score;
    }

    public String getTest_type() {
        return test_type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPrecentage(int precentage) {
        this.precentage = precentage;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setTest_type(String test_type) {
        this.test_type = test_type;
    }
}
