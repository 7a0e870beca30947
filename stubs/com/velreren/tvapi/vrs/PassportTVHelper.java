package com.velreren.tvapi.vrs;

public class PassportTVHelper {
}
