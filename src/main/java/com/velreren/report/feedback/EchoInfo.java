/*
 * Holds the values read from an echo reply by the two IIspInfoHelper parsers; every field starts
 * null and stays null until its setter runs, and the setters check nothing.
 */
package com.velreren.report.feedback;

public class EchoInfo {
	private String userIp = null;
	private String m = null;
	private String time = null;
	private String version = null;
	private String dispIp = null;
	/**
	 * getForm sends zIp as the isp form value and puts dispIp ahead of the speed test details.
	 */
	private String zIp = null;

	public void setUserIp(String ip) {
		this.userIp = ip;
	}

	public String getUserIp() {
		return this.userIp;
	}

	public void setM(String M) {
		this.m = M;
	}

	public String getM() {
		return this.m;
	}

	public void setTime(String t) {
		this.time = t;
	}

	public String getTime() {
		return this.time;
	}

	public void setVersion(String v) {
		this.version = v;
	}

	public String getVersion() {
		return this.version;
	}

	public void setDispIp(String ip) {
		this.dispIp = ip;
	}

	public String getDispIp() {
		return this.dispIp;
	}

	public void setZIp(String ip) {
		this.zIp = ip;
	}

	public String getZIp() {
		return this.zIp;
	}
}
