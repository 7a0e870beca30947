package com.velreren.tvapi.type;

/** Stand-in for the maker's client library (com.velreren.tvapi): a user's membership. */
public enum UserType {
    NORMAL_MEMBER, EXPIRE_MEMBER, SILVER_VIP_MEMBER, GOLD_VIP_MEMBER, PLATINUM_VIP_MEMBER, NO_VIP_MEMBER, VIP_MEMBER,
    PHONE_MONTH_VIP_MEMBER
}
