/*
 * Response envelope with code and message around an OptKey; setData and getOptKey access the
 * public data field.
 */
package com.velreren.user.passport.model;

public class OptKeyInfo {
    public String code = "";
    
    public String msg = "";
    
    public OptKey data = null;
    
    public void setData(OptKey opt){
        data = opt;
    }
    
    public OptKey getOptKey(){
        return data;
    }
}
