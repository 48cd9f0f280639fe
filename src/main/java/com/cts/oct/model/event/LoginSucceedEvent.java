/*
 * Empty class with a no-argument constructor; only its type carries information.
 */
package com.cts.oct.model.event;

public class LoginSucceedEvent {
    public LoginSucceedEvent() {
    }
}
