package com.melvirex.pushservice;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.melvirex.pushservice";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    public static final String SDK_VERSION = "1.2.34";
    public static final String BUILD_HOST = "builduser@buildhost.example";
    public static final String BUILD_DATE = "2016-0907-1718";
}
