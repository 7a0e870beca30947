package com.telledex.common;

/* Stand-in for the TV OS manager: hands out its 3D manager. */
public class TvManager {
	private static final ThreeDimensionManager sThreeDimensionManager = new ThreeDimensionManager();

	public static ThreeDimensionManager getThreeDimensionManager() {
		return sThreeDimensionManager;
	}
}
