/*
 * A pair of strings, tinyurl and token, both empty rather than null by default; LoginShortLink
 * carries one.
 */
package com.velreren.user.passport.model;

public class LinkUrl {
    public String tinyurl = "";
    public String token = "";
}
