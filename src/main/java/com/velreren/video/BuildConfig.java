package com.velreren.video;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
