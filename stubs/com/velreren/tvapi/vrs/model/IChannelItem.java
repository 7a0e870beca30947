package com.velreren.tvapi.vrs.model;

public interface IChannelItem {
}
