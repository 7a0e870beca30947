package com.velreren.video.qiyipingback;
public class QiyiPingBack { public static QiyiPingBack get() { return null; } }
