/*
 * A token string, empty by default, and expire, which is 300 unless it is set.
 */
package com.velreren.user.passport.model;

public class QrcodeToken {

    public String token = "";
    
    public int expire = 300;
    
}
