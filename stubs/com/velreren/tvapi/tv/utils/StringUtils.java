package com.velreren.tvapi.tv.utils;

public class StringUtils {
}
