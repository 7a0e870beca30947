/*
 * Callbacks for a log recorder's events: recording start and stop, gathering outcome, disk space,
 * service creation and timeout.
 */
package com.velreren.report;

public interface ILogRecordListener {
	
	void onStartRecordShow();
	
	void gatherRecordSuccess();
	
	void gatherRecordFail(String msg);
	
	void executeNetdinose(String comand);
	
	void feedbackIsNotComplete();
	
	void noMemoryInDisk();
	
	void logServiceOnCreate();
	
	void onStopRecord();
	
	void logServiceTimeout();
}
