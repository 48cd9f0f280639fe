/*
 * Plain record of one test result: an int levelid and testid, a double testscore, a pass flag and
 * a finishtime kept as a string.
 */
package com.cts.oct.model.bean;

public class TestInfoBean {

    private int levelid;
    private int testid;
    private double testscore;
    /**
     * pass is stored on its own and is not derived from testscore here. Unlike the observable
     * beans, these setters raise no change notifications.
     */
    private boolean pass;
    private String finishtime;

    public String getFinishtime() {
        return finishtime;
    }

    public void setFinishtime(String finishtime) {
        this.finishtime = finishtime;
    }

    public int getLevelid() {
        return levelid;
    }

    public void setLevelid(int levelid) {
        this.levelid = levelid;
    }

    public int getTestid() {
        return testid;
    }

    public void setTestid(int testid) {
        this.testid = testid;
    }

    public double getTestscore() {
        return testscore;
    }

    public void setTestscore(double testscore) {
        this.testscore = testscore;
    }

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }
}
