package com.ralsadex.tvmanager.vo;

/* Stand-in for the TV maker's TV manager: the 3D display formats. */
public enum EnTCL3DVideoDisplayFormat {
	EN_TCL_3D_NONE, EN_TCL_3D_SIDE_BY_SIDE, EN_TCL_3D_2DTO3D
}
