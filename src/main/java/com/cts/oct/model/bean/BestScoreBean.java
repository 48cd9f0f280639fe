/*
 * Holds best-score values (level number, group, name and rate) as an observable data-binding
 * model. Each setter stores the value and then calls notifyPropertyChanged with that property's
 * generated BR id, so any layout bound to it can refresh. The getters only return the fields.
 */
package com.cts.oct.model.bean;

import androidx.databinding.BaseObservable;

import com.cts.oct.BR;

public class BestScoreBean extends BaseObservable {

    private int best_level;
    private String best_level_group;
    private String best_level_name;
    private double best_rate;


    public int getBest_level() {
        return best_level;
    }

    public String getBest_level_group() {
        return best_level_group;
    }

    public String getBest_level_name() {
        return best_level_name;
    }

    public double getBest_rate() {
        return best_rate;
    }

    public void setBest_level(int best_level) {
        this.best_level = best_level;
        // The notification comes after the assignment so a listener that reads the property gets
        // the new value.
        notifyPropertyChanged(BR.best_level);
    }

    public void setBest_level_group(String best_level_group) {
        this.best_level_group = best_level_group;
        notifyPropertyChanged(BR.best_level_group);
    }

    public void setBest_level_name(String best_level_name) {
        this.best_level_name = best_level_name;
        notifyPropertyChanged(BR.best_level_name);
    }

    public void setBest_rate(double best_rate) {
        this.best_rate = best_rate;
        notifyPropertyChanged(BR.best_rate);
    }
}
