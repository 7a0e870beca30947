package com.velreren.video.ui.home.utils;

import java.util.HashMap;

/**
 * A smaller set than WeatherIconUtils$1, holding only six of its keys; get returns null for every
 * other condition.
 */
final class WeatherIconUtils$2 extends HashMap<String, Integer>
{
  WeatherIconUtils$2()
  {
    put("晴", Integer.valueOf(2130838273));
    put("多云转晴", Integer.valueOf(2130838268));
    put("雾", Integer.valueOf(2130838269));
    put("霾", Integer.valueOf(2130838270));
    put("阵雨", Integer.valueOf(2130838271));
    put("阵雪", Integer.valueOf(2130838272));
  }
}
