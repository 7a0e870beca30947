/*
 * Membership details as received, all as strings, with methods that turn vipType, status, surplus
 * and payType into a UserType or PackageType. The numeric fields are parsed on every call, so a
 * non-numeric value makes getUserType or getPackageType throw NumberFormatException.
 */
package com.velreren.user.passport.model;

import com.velreren.video.utils.StringUtils2;
import com.velreren.user.type.PackageType;
import com.velreren.user.type.UserType;

public class QiyiVipInfo {
    public String name = null;
    public String level = null;
    public String vipType = null;
    public String payType = null;
    public String status = null;
    public String type = null;
    public String mobile = null;
    public String surplus = null;
    public DeadLine deadLine = null;

    /**
     * Decides from the argument alone and ignores this object's fields; any UserType other than
     * NO_VIP_MEMBER counts as VIP.
     */
    public boolean isVip(UserType type) {
        return type != UserType.NO_VIP_MEMBER;
    }

    public void setDeadLine(DeadLine dl){
        deadLine = dl;
    }
    
    public DeadLine getDeadLine(){
        return deadLine;
    }
    
    public UserType getUserType() {
        int type = parseInt(vipType);
        int surp = parseInt(surplus);
        int sts = parseInt(status);
        int payTy = parseInt(payType);

        // Rules are tested in order and the first match wins. Each paid tier needs status 1 and
        // either a positive surplus or an empty one. Example: vipType 1, status 1, surplus "0" and
        // payType "2" fails the gold rule because 0 is not positive, then matches
        // PHONE_MONTH_VIP_MEMBER.
        if ((type == 4 && surp > 0 && sts == 1) || (type == 4 && sts == 1 && StringUtils2.isEmpty(surplus))) {
            return UserType.PLATINUM_VIP_MEMBER;
        } else if ((type == 1 && surp > 0 && sts == 1) || (type == 1 && sts == 1 && StringUtils2.isEmpty(surplus))) {
            return UserType.GOLD_VIP_MEMBER;
        } else if ((type == 3 && surp > 0 && sts == 1) || (type == 3 && sts == 1 && StringUtils2.isEmpty(surplus))) {
            return UserType.SILVER_VIP_MEMBER;
        } else if (type == 1 && sts == 1 && (payTy == 1 || payTy == 2)) {
            return UserType.PHONE_MONTH_VIP_MEMBER;
        } else if ((type > 0 && surp > 0 && sts == 1) || (type > 0 && sts == 1 && StringUtils2.isEmpty(surplus))) {
            return UserType.VIP_MEMBER;
        } else if (sts == 2 || sts == 0) {
            return UserType.EXPIRE_MEMBER;
        }

        return UserType.NO_VIP_MEMBER;
    }

    public boolean isExpiredMember() {
        // Compares the raw string, so a null status throws NullPointerException here, whereas
        // getUserType maps null to -1.
        return status.equals("2") || status.equals("0");
    }

    public PackageType getPackageType() {
        PackageType packType = PackageType.NO_PACKAGE;

        if (StringUtils2.isEmpty(vipType)) {
            packType = PackageType.NO_PACKAGE;
        } else {
            // Numbers other than 1, 3 and 4, such as 2, keep NO_PACKAGE; non-numeric text throws
            // NumberFormatException.
            int type = Integer.valueOf(vipType);
            if (type == 1) {
                packType = PackageType.GOLD_PACKAGE;
            } else if (type == 3) {
                packType = PackageType.SILVER_PACKAGE;
            } else if (type == 4) {
                packType = PackageType.PLATINUM_PACKAGE;
            }
        }

        return packType;
    }

    /**
     * 转换成Int
     * 
     * @return str 为空时返回 -1
     */
    private static int parseInt(String str) {
        int result;

        // Null or empty becomes -1, which is neither positive nor equal to any value the rules in
        // getUserType test for. Other text must be a valid integer, or Integer.valueOf throws
        // NumberFormatException.
        if (!StringUtils2.isEmpty(str)) {
            result = Integer.valueOf(str);
        } else {
            result = -1;
        }

        return result;
    }
}
