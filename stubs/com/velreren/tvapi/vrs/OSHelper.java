package com.velreren.tvapi.vrs;

import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.server.ServerApi;
import com.velreren.tvapi.tv2.constants.ApiCode;
import com.velreren.tvapi.vrs.model.Area;
import com.velreren.tvapi.vrs.model.WeatherResult;
import com.velreren.tvapi.vrs.result.ApiResultAreaList;
import com.velreren.tvapi.vrs.result.ApiResultWeather;
import com.velreren.video.api.ApiException;

/** Stand-in for the maker's client library (com.velreren.tvapi): the weather service: the areas of the catalog and their weather. */
public class OSHelper {
    /** The areas the weather is known for. */
    public static final ServerApi<ApiResultAreaList> areaList = new ServerApi<ApiResultAreaList>(p -> {
        ApiResultAreaList r = new ApiResultAreaList();
        for (Catalog.AreaWeather a : Catalog.get().areas) {
            Area area = new Area();
            area.code = a.code;
            area.name = a.name;
            area.city = a.city;
            area.province = a.province;
            r.data.add(area);
        }
        return r;
    });

    /** The weather of an area, by its code or name: (area). */
    public static final ServerApi<ApiResultWeather> weather = new ServerApi<ApiResultWeather>(p -> {
        String which = p.required(0, "area");
        for (Catalog.AreaWeather a : Catalog.get().areas) {
            if (a.code.equals(which) || a.name.equals(which)) {
                ApiResultWeather r = new ApiResultWeather();
                r.results = new WeatherResult();
                r.results.currentCity = a.name;
                r.results.weather_data.addAll(a.weather);
                return r;
            }
        }
        throw new ApiException("no area " + which, ApiCode.NOT_FOUND);
    });
}
