package com.velreren.tvapi.data;

public class TVApiHelper {
}
