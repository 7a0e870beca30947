/*
 * Membership record kept entirely as strings, including levels, expiry and remaining days. All
 * fields are null until set, and nothing in this class parses or checks them.
 */
package com.velreren.user.passport.model;

public class PPSVipInfo {
    public String vip_type = null;
    public String level_moon = null;
    public String level_str = null;
    public String level_sun = null;
    public String pps_bean = null;
    public String pps_level = null;
    public String vip_expire = null;
    public String skip_ad = null;
    public String user_id = null;
    public String vip_remain_day = null;
}
