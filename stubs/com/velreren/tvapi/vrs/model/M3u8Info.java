package com.velreren.tvapi.vrs.model;

public class M3u8Info {
}
