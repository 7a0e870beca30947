/*
 * Null-tolerant string checks: emptiness of one or several sequences, equality by content, and the
 * shapes of phone numbers, email addresses and passwords, with each pattern compiled once and
 * shared by all callers.
 */
package com.velreren.video.utils;

import java.util.regex.Pattern;

/** String checks used by the account and player screens. */
public class StringUtils2 {
    /**
     * Exactly eleven digits with a leading 1, because matches() needs the whole string; spaces or
     * a plus prefix fail.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * A local part of word characters, dots, plus or minus signs, then a domain with at least one
     * dot-separated label after the first.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isAnyEmpty(CharSequence... strings) {
        if (strings == null) {
            return true;
        }
        for (CharSequence s : strings) {
            // One null or empty element makes the whole call true; an empty array returns false.
            if (isEmpty(s)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        if (a == null || b == null) {
            // True only when both are null.
            return a == b;
        }
        // Compares the text rather than the types, so a StringBuilder and a String with the same
        // characters are equal.
        return a.toString().equals(b.toString());
    }

    public static boolean isPhoneNumber(String s) {
        return s != null && PHONE.matcher(s).matches();
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    /** A password of 4 to 20 letters, digits or signs, without spaces. */
    public static boolean isValidPassword(String s) {
        return s != null && s.length() >= 4 && s.length() <= 20 && !s.contains(" ");
    }
}
