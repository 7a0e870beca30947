package com.velreren.tvapi.vrs.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): the weather of an area, day by day. */
public class WeatherResult {
    public String currentCity;
    public List<WeatherData> weather_data = new ArrayList<WeatherData>();

    /** One day's weather. */
    public static class WeatherData {
        public String date;
        public String weather;
        public String temperature;
    }
}
