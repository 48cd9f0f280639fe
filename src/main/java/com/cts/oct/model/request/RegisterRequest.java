/*
 * Carries a user's email, password and first and last name for sign-up, all set in the constructor
 * and exposed through no getters or setters.
 */
package com.cts.oct.model.request;

public class RegisterRequest {
    private String useremail;
    private String loginpwd;
    private String firstname;
    private String lastname;

    public RegisterRequest(String useremail, String loginpwd, String firstname, String lastname) {
        this.useremail = useremail;
        this.loginpwd = loginpwd;
        this.firstname = firstname;
        this.lastname = lastname;
    }
}
