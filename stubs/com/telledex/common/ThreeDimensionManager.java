package com.telledex.common;

import com.telledex.common.vo.TvOsType;

/*
 * Stand-in for the TV OS 3D manager. The panel of this device shows 2D only: the manager keeps the
 * mode it is given, and nothing changes on the screen.
 */
public class ThreeDimensionManager {
	private TvOsType.Enum3dType mType = TvOsType.Enum3dType.EN_3D_NONE;

	public boolean enable3d(TvOsType.Enum3dType type) {
		mType = type;
		return true;
	}
}
