// Stand-in for the ads SDK: one served ad. The stand-in serves none, so every field stays empty.
package com.velreren.ads;

import java.util.Collections;
import java.util.Map;

public class CupidAd {
	private int adId;
	private int duration;
	private String creativeUrl;
	private String clickThroughUrl;

	public int getAdId() {
		return adId;
	}

	public int getDuration() {
		return duration;
	}

	public String getCreativeUrl() {
		return creativeUrl;
	}

	public String getClickThroughUrl() {
		return clickThroughUrl;
	}

	public Map<String, Object> getCreativeObject() {
		return Collections.emptyMap();
	}
}
