package com.velreren.video.baidu;
public class BaiduStatEvent { }
