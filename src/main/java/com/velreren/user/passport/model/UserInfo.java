/*
 * Response envelope with code and message around one User, exposed through setData and getUser.
 */
package com.velreren.user.passport.model;

public class UserInfo {

    public String code = null;
    
    public User data = null;
    
    public String msg = null;
    
    public void setData(User r){
        data = r;
    }
    
    public User getUser(){
        return data;
    }
}
