/*
 * Single-method listener that IDataSource.setInitListener accepts, told when initialization is
 * ready.
 */
package com.velreren.video.messagecenter.datasource;

public interface IInitListener {
	
	public void onInitReady();
}
