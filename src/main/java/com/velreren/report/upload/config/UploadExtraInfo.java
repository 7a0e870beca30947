/*
 * Implementations fill themselves from a string-keyed map and describe themselves through
 * toString.
 */
package com.velreren.report.upload.config;

import java.util.Map;

/**
 * 提交日志时额外的信息
 */
public interface UploadExtraInfo {

    void parseUploadExtraInfoMap(Map<String, Object> map);

    String toString();
}
