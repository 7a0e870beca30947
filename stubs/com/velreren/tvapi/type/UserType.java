package com.velreren.tvapi.type;

public enum UserType {
}
