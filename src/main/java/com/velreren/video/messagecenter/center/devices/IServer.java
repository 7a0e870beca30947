package com.velreren.video.messagecenter.center.devices;

/**
 * 用于添加不同的服务器
 */
public interface IServer
{

}
