/*
 * Contract giving access to a log-record plugin plus its upload option and extra info, alongside
 * the constant FEATURE_LOGRECORD.
 */
package com.velreren.report;

import com.velreren.report.upload.config.UploadExtraInfo;
import com.velreren.report.upload.config.UploadOption;

public interface ILogRecordFeature {

	public static final int FEATURE_LOGRECORD = 10;
	ILogRecordPlugin getLogRecord();
	public UploadOption getUploadOption();
	public UploadExtraInfo getUploadExtraInfo();
}
