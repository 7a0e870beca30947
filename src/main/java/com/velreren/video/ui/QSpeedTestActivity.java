package com.velreren.video.ui;

import com.velreren.video.ui.netspeed.QNetSpeedActivity;

/** The speed test as the setting pages start it (by its class name as action). */
public class QSpeedTestActivity extends QNetSpeedActivity {
}
