/*
 * Maps each passport and VIP service outcome to the code string the server uses, for example
 * "A00000" for SUCCESS. PassportConfig also assigns NET_TIMEOUT for any caught network exception,
 * whatever its cause, and presets UNKNOW_FAIL before each request.
 */
package com.velreren.user.passport.base;

public enum PResultCode {

    /**
     * 调用成功
     */
    SUCCESS("A00000"),

    /**
     * 未知原因
     */
    UNKNOW_FAIL("0"),

    /**
     * 账号已存在
     */
    ACCOUNT_EXIST("P00105"),

    /**
     * 密码格式错误
     */
    INVALID_PASSWORD("P00104"),

    /**
     * 用户名格式错误
     */
    INVALID_MAIL("P00102"),

    /**
     * 网络超时
     */
    NET_TIMEOUT("504"),

    /**
     * 用户名不存在
     */
    USERNAME_NO_EXIST("P00108"),

    /**
     * 认证失败
     */
    AUTH_FAIL("A00005,A00006"),
    
    /**
     * 获取验证码接口调用过于频繁
     */
    SHORT_INTERVAL_CREATE_VERIFICATION_CODE("P00410"),
    
    /**
     * 获取验证码的次数超过限制
     */
    OUT_CREATE_VERIFICATION_LIMIT("P00411"),
    
    /**
     * 验证码生成失败
     */
    CREATE_VERIFICATION_CODE_FAIL("P00412"),
    
    /**
     * 验证码发送失败
     */
    SEND_VERIFICATION_CODE_FAIL("P00413"),

    /**
     * 超出可获取验证码次数上限
     */
    OUT_GET_VERIFICATION_LIMIT("P00415"),
    
    /**
     * 该手机号码已经注册
     */
    PHONE_REGISTER("P00404"),
    
    /**
     * 参数错误
     */
    INVALID_PARAMETER("Q00301"),

    /**
     * 用户没登陆
     */
    NOT_LOGIN("Q00302"),

    /**
     * 服务错误
     */
    SERVER_ERROR("Q00303"),

    /**
     * 账号无效
     */
    INVALID_ACCOUNT("Q00304"),

    /**
     * 账号状态无效
     */
    INVALID_ACCOUNT_STATE("Q00305"),

    /**
     * 激活码不可用
     */
    INVALID_ACTIVATION_CODE("Q00313"),
    
    /**
     * 专辑激活码无效
     */
    INVALID_ACTIVATION_CODE_FOR_ALBUM("Q00314"), 
    
    /**
     * 验证码不正确
     */
    INVALID_VERIFICATION_CODE("P00405"),

    /**
     * 用户没有注册
     */
    NOT_REGISTER("Q00317"),

    /**
     * 此激活码已达到最大验证次数
     */
    ACTIVATION_CODE_EXCEED_LIMIT("Q00321"),
    /**
     * 续费无效
     */
    INVALID_RENEW("Q00339"),
    
    /**
     * 无需续费
     */
    NO_NEED_RENEW("Q00334"),
    
    /**
     * 验证错误
     */
    VERIFYERROR("-100");

    /**
     * For AUTH_FAIL this holds two codes joined by a comma, "A00005,A00006", so an exact equals
     * test against a single server code never matches that constant.
     */
    private String code = null;

    PResultCode(String code) {
        this.code = code;
    }

    /**
     * Returns the server code rather than the constant name, so concatenation and logging show
     * values such as "P00105" instead of ACCOUNT_EXIST.
     */
    @Override
    public final String toString() {
        return this.code;
    }

    public final String getCode() {
        return this.code;
    }
}
