package com.cts.oct.model.bean;

/**
 * Event account not register successfully.
 */
public class AccountNoRegisterEvent {
}
