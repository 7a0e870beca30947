package com.velreren.tvapi.vrs.result;

public class ApiResultM3u8 {
}
