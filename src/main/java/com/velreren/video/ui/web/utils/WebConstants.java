package com.velreren.video.ui.web.utils;

/** Page types and sources the web screens are opened with. */
public class WebConstants {
	public static final int VIP_RENEW_PAGE = 1;
	public static final String VIP_RENEW_FROM = "usercenter";
}
