/*
 * Value record for an upgrade package: type, download URL, latest version, tip and MD5, plus a
 * flag for whether the MD5 is checked. Only that flag can change after construction. needUpgrade
 * decides availability from the URL alone.
 */
package com.velreren.sdk.plugin;

import com.velreren.video.utils.StringUtils;

public class VersionInfo {

    private int type;
    private String url;//升级包下载地址
    private String version;//最新的版本
    private String tip;//升级提示
    private String md5;//升级包MD5验证码
    private boolean checkMd5;

    public VersionInfo(int type, String url, String version, String tip, String md5, boolean checkMd5) {
        this.type = type;
        this.url = url;
        this.version = version;
        this.tip = tip;
        this.md5 = md5;
        this.checkMd5 = checkMd5;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public String getTip() {
        return tip;
    }

    public String getMd5() {
        return md5;
    }

    public boolean needCheckMd5() {
        return checkMd5;
    }

    public void setNeedCheckMd5(boolean checkMd5) {
        this.checkMd5 = checkMd5;
    }

    @Override
    public String toString() {
        return "VersionInfo(" +
                ", type=" + type +
                ", url=" + url + "version=" + version +
                ", tip=" + tip +
                ", md5=" + md5 + ")";
    }

    /**
     * True only for a non-null record whose URL is not empty by StringUtils.isEmpty; the version
     * string is not consulted.
     */
    public static boolean needUpgrade(VersionInfo versionInfo){
        return versionInfo != null && !StringUtils.isEmpty(versionInfo.getUrl());
    }
}
