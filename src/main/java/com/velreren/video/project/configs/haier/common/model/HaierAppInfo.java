package com.velreren.video.project.configs.haier.common.model;

/** An app the Haier market recommends: its package and its picture. */
public class HaierAppInfo {
	public String pkgName;
	public String picUrl;
}
