// Stand-in for the image provider library: which corners of a loaded image are rounded, and by how much.
package com.velreren.imageprovider.util;

import java.util.List;

public class CornerSpecUtils {
	public enum Corner {
		TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT
	}

	public static class CornerSpec {
		public final Corner corner;
		public final float radius;

		public CornerSpec(Corner corner, float radius) {
			this.corner = corner;
			this.radius = radius;
		}
	}

	/** The x and y radii of the four corners in Path.addRoundRect order; null when none is rounded. */
	public static float[] toRadii(List<CornerSpec> specs, float radius) {
		float[] radii = new float[8];
		boolean any = radius > 0;
		for (int i = 0; i < 8; i++) {
			radii[i] = radius;
		}
		if (specs != null) {
			for (CornerSpec spec : specs) {
				int i = spec.corner.ordinal() * 2;
				radii[i] = radii[i + 1] = spec.radius;
				any |= spec.radius > 0;
			}
		}
		return any ? radii : null;
	}
}
