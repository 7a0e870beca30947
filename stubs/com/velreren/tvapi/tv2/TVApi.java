package com.velreren.tvapi.tv2;

public class TVApi {
}
