package com.velreren.tvapi.tv2.result;

public class ApiResultVrsEpisodeList {
}
