package com.velreren.video.project.configs.haier.AMLa7100L;

import com.velreren.video.utils.SysUtils;

/**
 * Picks the TV tab's source set by the TV's inputs: seven sources on sets with a third HDMI input
 * (the system property ro.tv.hdmi.count is 3), six on the others.
 */
public class TVPageProvider {
	public static ITVSourcePage createTVPage() {
		if ("3".equals(SysUtils.getSystemProperties("ro.tv.hdmi.count"))) {
			return new TVPageForSevenSources();
		}
		return new TVPageForSixSources();
	}
}
