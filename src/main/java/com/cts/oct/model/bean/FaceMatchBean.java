/*
 * Holds a face-match result, an integer score and a pass flag, which the constructor sets
 * together.
 */
package com.cts.oct.model.bean;

public class FaceMatchBean {

    private int Matching_score;
    private boolean Pass;

    public FaceMatchBean(int matching_score, boolean pass) {
        Matching_score = matching_score;
        Pass = pass;
    }

    public int getMatching_score() {
        return Matching_score;
    }

    public boolean isPass() {
        return Pass;
    }

    public void setMatching_score(int matching_score) {
        Matching_score = matching_score;
    }

    public void setPass(boolean pass) {
        Pass = pass;
    }
}
