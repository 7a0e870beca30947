/*
 * Supplies the echo URL and parses its response into EchoInfo.
 */
package com.velreren.report.feedback;

public interface IIspInfoHelper {
	public String getEchoUrl();
	public EchoInfo parse(final String jasonRet);
}
