/*
 * Response envelope with a status code and message around one ActivationCode; setData and
 * getActivationInfo write and read the public data field.
 */
package com.velreren.user.passport.model;

public class ActivationCodeInfo {
    public String code = null;
    
    public ActivationCode data = null;
    
    public String msg = null;
    
    public void setData(ActivationCode d){
        data = d;
    }
    
    public ActivationCode getActivationInfo(){
        return data;
    }
    
}
