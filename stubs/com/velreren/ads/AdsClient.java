// Stand-in for the ads SDK: serves no ads and reports nothing.
package com.velreren.ads;

import android.content.Context;

public class AdsClient {
	private static String sTvSuffix;

	public static void initialise(Context context) {
	}

	public static void setTvSuffix(String suffix) {
		sTvSuffix = suffix;
	}
}
