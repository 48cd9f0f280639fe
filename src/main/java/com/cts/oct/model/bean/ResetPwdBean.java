package com.cts.oct.model.bean;

/**
 * Payload of the forgot-password call; no field of it is read.
 */
public class ResetPwdBean {
}
