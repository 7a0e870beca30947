package com.telledex.common.vo;

/* Stand-in for the TV OS type definitions: the 3D modes. */
public class TvOsType {
	public enum Enum3dType {
		EN_3D_NONE, EN_3D_SIDE_BY_SIDE_HALF
	}
}
