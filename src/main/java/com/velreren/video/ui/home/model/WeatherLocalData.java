/*
 * Each instance holds a province, city and area that callers set one at a time. The last weather
 * result is static, shared by all instances and not written when an instance is serialized.
 */
package com.velreren.video.ui.home.model;

import com.velreren.tvapi.vrs.model.WeatherResult;

import java.io.Serializable;

/**
 * The area chosen in the weather setting, and the last weather fetched for it.
 */
public class WeatherLocalData implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Static fields are not serialized, so this value lives only as long as the process and is
     * null until it is set.
     */
    private static WeatherResult lastWeather;
    private String province;
    private String city;
    private String area;

    public static WeatherResult getLastWeather() {
        return lastWeather;
    }

    public static void setLastWeather(WeatherResult weather) {
        lastWeather = weather;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
