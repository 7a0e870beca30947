/*
 * Maps each membership level to an integer code from 0 to 6, in declaration order, exposed through
 * getType.
 */
package com.velreren.user.type;

public enum UserType {
    NO_VIP_MEMBER(0),
    EXPIRE_MEMBER(1),
    VIP_MEMBER(2),
    GOLD_VIP_MEMBER(3),
    SILVER_VIP_MEMBER(4),
    PLATINUM_VIP_MEMBER(5),
    PHONE_MONTH_VIP_MEMBER(6);

    private int type = -1;

    private UserType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }
}
