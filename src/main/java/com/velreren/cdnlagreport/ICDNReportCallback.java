/*
 * Receives what the native check reports once initNetDoctor has registered it; every value arrives
 * as a plain int or String.
 */
package com.velreren.cdnlagreport;

public interface ICDNReportCallback {
	public abstract void onGetPreportInfo(String urlEncode);
	
	public abstract void onReportSpeed(int speed);
	
	public abstract void onReportResult(String strUrList);
	
	public abstract void onStateChange(int state);
	
	public abstract void onDownloadProgress(int progress);
}
