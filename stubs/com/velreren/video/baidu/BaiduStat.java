package com.velreren.video.baidu;
public class BaiduStat { public static BaiduStat get() { return null; } }
