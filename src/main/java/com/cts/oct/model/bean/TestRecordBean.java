/*
 * Observable test-record summary whose setters each notify one BR id so bound views can refresh.
 * Unlike most sibling beans, it is not parcelable.
 */
package com.cts.oct.model.bean;

import androidx.databinding.BaseObservable;

import com.cts.oct.BR;

public class TestRecordBean extends BaseObservable {

    private double testscore;
    private String best_level_group;
    private String level;
    /**
     * An int with no range check; nothing here limits it to 0–100 or relates it to testscore.
     */
    private int highest_score_percentage;
    /**
     * is_tested and is_wait_for_marks are independent flags, and nothing here stops both from
     * being true.
     */
    private boolean is_tested;
    private boolean is_wait_for_marks;

    public double getTestscore() {
        return testscore;
    }

    /**
     * Assigns and then notifies, so an observer that reads getTestscore during the callback gets
     * the new value. An unchanged value still triggers notification.
     */
    public void setTestscore(double testscore) {
        this.testscore = testscore;
        notifyPropertyChanged(BR.testscore);
    }

    public String getBest_level_group() {
        return best_level_group;
    }

    public void setBest_level_group(String best_level_group) {
        this.best_level_group = best_level_group;
        notifyPropertyChanged(BR.best_level_group);
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
        notifyPropertyChanged(BR.level);
    }

    public int getHighest_score_percentage() {
        return highest_score_percentage;
    }

    public void setHighest_score_percentage(int highest_score_percentage) {
        this.highest_score_percentage = highest_score_percentage;
        notifyPropertyChanged(BR.highest_score_percentage);
    }

    public boolean isIs_tested() {
        return is_tested;
    }

    public void setIs_tested(boolean is_tested) {
        this.is_tested = is_tested;
        notifyPropertyChanged(BR.is_tested);
    }

    public boolean isIs_wait_for_marks() {
        return is_wait_for_marks;
    }

    public void setIs_wait_for_marks(boolean is_wait_for_marks) {
        this.is_wait_for_marks = is_wait_for_marks;
        notifyPropertyChanged(BR.is_wait_for_marks);
    }
}
