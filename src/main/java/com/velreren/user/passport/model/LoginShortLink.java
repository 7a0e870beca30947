/*
 * Short link reply: a status code, empty by default, and a LinkUrl that stays null until set.
 */
package com.velreren.user.passport.model;

public class LoginShortLink {
    public String code = "";

    public LinkUrl data = null;
}
