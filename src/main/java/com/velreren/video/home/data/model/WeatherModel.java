/*
 * Holds three location strings (area, province and city) behind plain getters and setters with no
 * validation, so any unset value reads as null.
 */
package com.velreren.video.home.data.model;

/**
 * 此类用于描述天气信息。
 * 
 */
public class WeatherModel {
    private String mCurrentArea; // 当前区域
    private String mCurrentProvince; // 当前省
    private String mCurrentCity; // 当前城市

    public String getCurrentArea() {
        return mCurrentArea;
    }

    public void setCurrentArea(String area) {
        this.mCurrentArea = area;
    }

    public String getCurrentProvince() {
        return mCurrentProvince;
    }

    public void setCurrentProvince(String province) {
        this.mCurrentProvince = province;
    }

    public String getCurrentCity() {
        return mCurrentCity;
    }

    public void setCurrentCity(String city) {
        this.mCurrentCity = city;
    }

    @Override
    public String toString() {
        // Prints province, then city, then area, from broadest to narrowest, which is not the
        // order the fields are declared in.
        return "WeatherModel [mCurrentProvince=" + mCurrentProvince + ", mCurrentCity=" + mCurrentCity + ", mCurrentArea=" + mCurrentArea + "]";
    }
}
