package com.dormelin.weeye.utils;

/**
 * The account password rule (tip_valid_pwd): 6 to 32 characters with at least one letter and
 * one digit.
 */
public class PasswordCheck {

    public static boolean checkPwd(String pwd) {
        return pwd != null && pwd.length() >= 6 && pwd.length() <= 32
                && pwd.matches(".*[A-Za-z].*") && pwd.matches(".*\\d.*");
    }
}
