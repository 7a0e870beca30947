package com.mstar.tv.service.aidl;

/* Stand-in for the MStar TV service: the 3D display formats. */
public enum EN_ThreeD_Video_DISPLAYFORMAT {
	DB_ThreeD_Video_DISPLAYFORMAT_NONE, DB_ThreeD_Video_DISPLAYFORMAT_SIDE_BY_SIDE
}
