package com.telledex.common;

/**
 * Stand-in for the TV maker's system library: base of its TV managers, and the holder of its 3D
 * manager.
 */
public class TvManager {
	private static final ThreeDimensionManager sThreeDimensionManager = new ThreeDimensionManager();

	public static ThreeDimensionManager getThreeDimensionManager() {
		return sThreeDimensionManager;
	}
}
