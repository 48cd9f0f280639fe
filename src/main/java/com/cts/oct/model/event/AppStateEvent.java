/*
 * Carries one boolean telling whether the app is in the foreground, set at construction and
 * changeable afterwards.
 */
package com.cts.oct.model.event;

public class AppStateEvent {
    private boolean isForeground;

    public AppStateEvent(boolean isForeground) {
        this.isForeground = isForeground;
    }

    public boolean isForeground() {
        return isForeground;
    }

    public void setForeground(boolean foreground) {
        isForeground = foreground;
    }
}
