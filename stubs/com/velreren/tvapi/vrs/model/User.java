package com.velreren.tvapi.vrs.model;

import com.velreren.tvapi.type.UserType;

/** Stand-in for the maker's client library (com.velreren.tvapi): a signed-in user as the passport service describes them. */
public class User {
    public UserInfo userinfo = new UserInfo();
    public QiyiVipInfo qiyi_vip_info;

    /** The user's account. */
    public static class UserInfo {
        public String uid;
    }

    public QiyiVipInfo getQiyiVipInfo() {
        return qiyi_vip_info;
    }

    public UserType getUserType() {
        return qiyi_vip_info == null ? UserType.NORMAL_MEMBER : UserType.EXPIRE_MEMBER;
    }

    public boolean isVipMember() {
        return false;
    }

    public boolean isExpiredMember() {
        return qiyi_vip_info != null;
    }
}
