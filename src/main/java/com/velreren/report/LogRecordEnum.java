/*
 * Groups the enums that LogRecord and ILogRecordPlugin take: log type for getLog, host module and
 * status for sendHostStatus.
 */
package com.velreren.report;

public class LogRecordEnum {

	public enum LOGTYPE{
		LOGCAT,
		IQIYI,
		ALL
	}
	
	public enum HOSTMODULE{
		APP,
		HOME,
		EPG,
		PLAYER,
		OPENAPI,
		BROADCAST,
		SEARCH,
		NETDINOSE,
		LOGMSGPUSH,
	}
	
	public enum HOSTSTATUS{
		START,
		END,
		SUCCESS,
		FAIL
	}
	
}
