package com.velreren.tvapi.vrs.model;

public class ChannelCarousel {
}
