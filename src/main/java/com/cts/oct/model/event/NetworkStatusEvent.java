/*
 * Wraps one boolean named contact, set by the constructor and readable or replaceable through its
 * accessors.
 */
package com.cts.oct.model.event;

public class NetworkStatusEvent {
    private boolean contact;

    public NetworkStatusEvent(boolean contact) {
        this.contact = contact;
    }

    public boolean isContact() {
        return contact;
    }

    public void setContact(boolean contact) {
        this.contact = contact;
    }
}
