/*
 * Checks whether a string holds at least one ASCII letter, or at least one digit, with a
 * full-match regex.
 */
package com.cts.oct.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringValidator {

    public static boolean containsLetter(String str) {
        // The lookahead fails strings made only of non-letters and .+ fails the empty string:
        // "123" gives false, "a1" true.
        String regex = "^(?![^a-zA-Z]+$).+$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    public static boolean containsDigit(String str) {
        String regex = "^(?![^0-9]+$).+$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }
}
