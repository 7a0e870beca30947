package com.velreren.video.widget.test;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
