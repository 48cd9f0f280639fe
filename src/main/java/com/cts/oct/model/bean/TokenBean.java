/*
 * Holds a JWT string together with a long expiry value, using plain getters and setters.
 */
package com.cts.oct.model.bean;

public class TokenBean {

    private long exp;
    private String jwt;

    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }
}
