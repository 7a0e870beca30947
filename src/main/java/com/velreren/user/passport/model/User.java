/*
 * User profile from the passport service, with optional VIP details both at the top level and
 * nested inside userinfo, plus derived membership views. getUserType prefers the top-level
 * qiyi_vip and falls back to userinfo.qiyi_vip. getPackageType, isExpiredMember and getTimePeriod
 * look only at the top-level object, so when only nested details exist a user can count as a VIP
 * member yet report NO_PACKAGE and INVALID.
 */
package com.velreren.user.passport.model;

import com.velreren.user.type.PackageType;
import com.velreren.user.type.TimePeriod;
import com.velreren.user.type.UserType;

public class User {
    public String uid = null;
    public String email = null;
    public String uname = null;
    public String phone = null;
    public String birthday = null;

    /**
     * 性别
     */
    public String gender = null;

    /**
     * 省
     */
    public String province = null;

    /**
     * 市区
     */
    public String city = null;

    /**
     * 职业
     */
    public String work = null;

    /**
     * 教育程度
     */
    public String edu = null;

    /**
     * 行业
     */
    public String industry = null;

    /**
     * 用户头像
     */
    public String icon = null;

    /**
     * 自我介绍
     */
    public String self_intro = null;
    public String real_name = null;
    public String personal_url = null;
    public String cookie_qencry = null;
    public String login_state = null;
    /**
     * The only string field that starts empty rather than null.
     */
    public String authcookie = "";

    public QiyiVipInfo qiyi_vip = null;

    public PPSVipInfo pps_vip = null;    
    
    public CommonUserInfo userinfo = null;

    public void setQiyi_Vip_Info(QiyiVipInfo info) {
        qiyi_vip = info;
    }

    public QiyiVipInfo getQiyiVipInfo() {
        return qiyi_vip;
    }
    
    public void setPPS_Vip_Info(PPSVipInfo info) {
        pps_vip = info;
    }

    public PPSVipInfo getPPSVipInfo() {
        return pps_vip;
    }
    
    public void setUserInfo(CommonUserInfo uinfo ){
        userinfo = uinfo;
    }
    
    public CommonUserInfo getUserInfo(){
        return userinfo;
    }

    public boolean isVipMember() {
        return getUserType() != UserType.NO_VIP_MEMBER;
    }
    
    public UserType getUserType() {
        // Example: qiyi_vip null and userinfo.qiyi_vip with vipType 3, status 1 and an empty
        // surplus gives SILVER_VIP_MEMBER; with neither object present the result is
        // NO_VIP_MEMBER.
        return (qiyi_vip != null)?qiyi_vip.getUserType():((userinfo != null && userinfo.qiyi_vip != null)?userinfo.qiyi_vip.getUserType():UserType.NO_VIP_MEMBER);
    }

    public PackageType getPackageType() {
        return (qiyi_vip == null)? PackageType.NO_PACKAGE : qiyi_vip.getPackageType();
    }

    public boolean isExpiredMember() {
        return (qiyi_vip == null)? false : qiyi_vip.isExpiredMember();
    }

    public TimePeriod getTimePeriod() {
        TimePeriod timePeriod = TimePeriod.INVALID;
        // A null type field throws NullPointerException here. Type "0" counts as no membership
        // before status is looked at.
        if (qiyi_vip == null || qiyi_vip.type.equals("0")) {
            timePeriod = TimePeriod.INVALID;
        } else {
            // Status 1 is VALID, 2 is LOCKED and 3 is OVERDUE; any other value, including 0, stays
            // INVALID, and a null status throws. getUserType maps status 2 to EXPIRE_MEMBER, while
            // this method maps it to LOCKED.
            if (qiyi_vip.status.equals("1")) {
                timePeriod = TimePeriod.VALID;
            } else if (qiyi_vip.status.equals("2")) {
                timePeriod = TimePeriod.LOCKED;
            } else if (qiyi_vip.status.equals("3")) {
                timePeriod = TimePeriod.OVERDUE;
            }
        }
        return timePeriod;
    }
}
