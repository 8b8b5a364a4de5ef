/*
 * Holds one remembered login as an account and password pair; both fields are fixed when it is
 * built.
 */
package com.fenrofen.base.util.db;

/**
 * A remembered login: account and password.
 */
public class LoginInfo {
    private final String account;
    private final String password;

    public LoginInfo(String account, String password) {
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
