/*
 * Declares one method that supplies a device id as a string.
 */
package com.velreren.video.messagecenter.server;

public interface IServer {

	public String getDeviceIdString();
}
