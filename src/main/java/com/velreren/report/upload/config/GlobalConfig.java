package com.velreren.report.upload.config;

/** The process-wide log record config kept by {@link LogRecordConfigUtils}. */
public class GlobalConfig {
}
