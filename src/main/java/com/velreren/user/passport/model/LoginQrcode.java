/*
 * Reply to a TV QR code login request: status code and message, both empty by default, plus the
 * QrcodeToken returned by getToken.
 */
package com.velreren.user.passport.model;

/**
 * tv扫码登陆返回信息
 */
public class LoginQrcode {

    public String code = "";
    
    public String msg = "";
    
    public QrcodeToken data = null;

    public void setData(QrcodeToken d){
        data = d;
    }
    
    public QrcodeToken getToken(){
        return data;
    }
    
}
