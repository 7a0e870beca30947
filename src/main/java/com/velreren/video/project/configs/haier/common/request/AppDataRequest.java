package com.velreren.video.project.configs.haier.common.request;

import com.velreren.video.project.configs.haier.common.model.HaierAppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps the Haier market recommends for the app tab. The market's recommendation service is a
 * part of the Haier TV that this build has no access to, so the list is empty here.
 */
public class AppDataRequest {
	public static List<HaierAppInfo> getAppDataList() {
		return new ArrayList<HaierAppInfo>();
	}
}
