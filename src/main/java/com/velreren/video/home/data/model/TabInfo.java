package com.velreren.video.home.data.model;

/**
 * 此类用于描述Tab的属性。
 * 
 */
public class TabInfo {

}
