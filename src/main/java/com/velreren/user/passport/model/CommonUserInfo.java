/*
 * Profile record whose string fields default to empty strings rather than null, with city
 * defaulting to 0. Its nested VIP info starts null, and User.getUserType falls back to it when the
 * User has no VIP info of its own.
 */
package com.velreren.user.passport.model;

public class CommonUserInfo {

    public String icon = "";
    
    public String nickname = "";
    
    public String user_name = "";
    
    public String email = "";

    public String phone = "";
    
    public String uid = "";
    
    public String accountType = "";//账号类型
    
    public int city = 0;//地区
    
    public String suid = "";//第三方授权后的id
    
    public String regip = "";//注册ip
    
    public String real_name = "";
    
    public String birthday = "";
    
    public QiyiVipInfo qiyi_vip = null;
    
    public void setQiyi_Vip_Info(QiyiVipInfo info){
        qiyi_vip = info;
    }
    
    public QiyiVipInfo getQiyiVipInfo(){
            return qiyi_vip;
    }
}
