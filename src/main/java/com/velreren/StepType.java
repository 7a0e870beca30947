/*
 * Lists the test-flow steps, mostly as begin, OK and failed for each stage, then completion and
 * hijack states. OK and failed come in a different order from stage to stage, so ordinal ranges
 * cannot separate success from failure.
 */
package com.velreren;

/**
 * @Description 测试数据流程，此数据获取步骤正常时依次排列如下，为枚举类型
 */
public enum StepType {
    /**异常数据输入**/
    ERROR_VIDTVID,
    /**网络测试**/
    NETWORK_START,
    NETWORK_FAILED,
    NETWORK_OK,
    /**用户信息准备 **/
    USER_PREPAREBEGIN,
    USER_PREPAREFAILED,
    USER_PREPAREOK,
    /**VRS数据请求**/
    VRS_VIDBEGIN,
    VRS_VIDOK,
    VRS_VIDFAILD,
    GET_KEYBEGIN,
    GET_KEYOK,
    GET_KEYFAILED,
    GET_M3U8BEGIN,
    GET_M3U8OK,
    GET_M3U8FAILED,
    /**用户认证**/
    AUT_BEGIN,
    AUT_OK,
    AUT_FAILED,
    /**下载阶段**/
    DOWNLOAD_BEGIN,
    DWONLOAD_FAILED,
    DOWNLOAD_END,
    /**解析成功**/
    COMPLETE,
    /**劫持状态**/
    VRS_URL_HIJACK,
    PDATA_URL_HIJACK,
    DOWNLOAD_URL_HIJACK,
    GET_M3U8_URL_HIJACK
}
