/*
 * Files each area from the server result under its province and then its city in
 * activity.provinceCityAreaMaps. Afterwards it refreshes the province list, or calls
 * setScrollStatus(2) when the map is empty or the call failed.
 */
package com.velreren.video.ui.setting;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.model.Area;
import com.velreren.tvapi.vrs.result.ApiResultAreaList;
import com.velreren.video.api.ApiException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Groups the areas by province and city, in the order the server lists them, and shows the provinces. */
class AreaListCallback implements IVrsCallback<ApiResultAreaList> {
	private final WeatherSettingActivity activity;

	AreaListCallback(WeatherSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ApiResultAreaList result) {
		for (Area area : result.data) {
			// Each level is looked up and created on first use. For example, (P, C1, a), (P, C1,
			// b) and (P, C2, c) end up as P -> {C1: [a, b], C2: [c]}.
			Map<String, List<String>> cities = activity.provinceCityAreaMaps.get(area.province);
			if (cities == null) {
				cities = new LinkedHashMap<String, List<String>>();
				activity.provinceCityAreaMaps.put(area.province, cities);
			}
			List<String> areas = cities.get(area.city);
			if (areas == null) {
				areas = new ArrayList<String>();
				cities.put(area.city, areas);
			}
			areas.add(area.name);
		}
		// The check covers the whole map, so entries already in it count even when this result
		// added none.
		if (activity.provinceCityAreaMaps.isEmpty()) {
			activity.setScrollStatus(2);
		} else {
			activity.refreshProvinceList();
		}
	}

	@Override
	public void onException(ApiException e) {
		activity.setScrollStatus(2);
	}
}
