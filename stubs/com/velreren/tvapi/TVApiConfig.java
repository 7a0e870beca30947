package com.velreren.tvapi;

public class TVApiConfig {
}
