package com.velreren.tvapi.vrs.result;

public class ApiResultCode {
}
