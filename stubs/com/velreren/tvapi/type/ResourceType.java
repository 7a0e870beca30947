package com.velreren.tvapi.type;

public enum ResourceType {
}
