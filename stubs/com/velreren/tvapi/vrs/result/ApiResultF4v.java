package com.velreren.tvapi.vrs.result;

public class ApiResultF4v {
}
