/*
 * Two-string expiry record, both fields null until filled; QiyiVipInfo holds one of these.
 */
package com.velreren.user.passport.model;

public class DeadLine {
    public String t = null;

    public String date = null;

}
