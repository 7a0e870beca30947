package com.velreren.tvapi.vrs;

public interface HistoryTvInfoCallback {
}
