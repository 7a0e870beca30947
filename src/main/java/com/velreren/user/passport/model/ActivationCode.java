/*
 * Plain record for an activation code: order code, type name and expiry, all strings that stay
 * null until set.
 */
package com.velreren.user.passport.model;

public class ActivationCode {
    public String orderCode = null;
    
    /**
     * 兑换码类型
     */
    public String name = null;
    
    /**
     * 兑换码到期时间
     */
    public String deadline = null;
}
