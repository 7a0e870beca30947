/*
 * Holds error details for a feedback report, along with a snapshot of the device and build. Both
 * constructors call initData, which reads the project config, device IP, MAC address and current
 * time once. getQRString and toString join these into brace-wrapped, semicolon-separated text, and
 * only toString adds the error log. The exception name, error code and URL appear only when
 * non-empty. errorMsg is stored and exposed by accessors, but neither string includes it.
 */
package com.velreren.video.ui.home.model;

import android.annotation.SuppressLint;
import android.os.Build;

import com.velreren.video.QiyiVideoClient;
import com.velreren.video.project.AppConfig;
import com.velreren.video.project.Project;
import com.velreren.video.utils.MD5Utils;
import com.velreren.video.utils.StringUtils;
import com.velreren.video.utils.SysUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FeedBackModel {

	/**
	 * Defaults to true and is read or written only through its accessors here.
	 */
	private boolean isShowQR=true;
	private String exceptionName;
	private String errorCode;
	private String errorMsg;
	private String url;
	private String errorLog;
	/**
	 * Protected, unlike the error fields, so subclasses and the package can see them; initData
	 * sets them all.
	 */
	protected String ip;
	protected String mac;
	protected String time;
	protected String osVersionCode;
	protected String uuid;
	protected String model;
	protected String appVersion;
	protected String packageTime;

	public FeedBackModel() {
		initData();
	}

	public FeedBackModel(String url, String errorCode, String exceptionName,
			String errorMsg, String log) {
		this.url = url;
		this.errorCode = errorCode;
		this.exceptionName = exceptionName;
		this.errorMsg = errorMsg;
		this.errorLog = log;
		initData();
	}

	private void initData() {
		AppConfig config = Project.get().getConfig();
		// The time is captured once at construction, so later string builds report that moment,
		// not the time of the call.
		time = getTime();
		osVersionCode = getOsVersionCode();
		ip = QiyiVideoClient.get().getDeviceIp();
		mac = SysUtils.getMacAddr();
		// Concatenation turns a null UUID into "null" before hashing; only the MD5 digest is kept.
		uuid = MD5Utils.MD5("" + config.getVrsUUID());
		model = config.getCustomerName();
		appVersion = config.getVersionString();
		packageTime = config.getBuildTime();
	}

	@SuppressLint("SimpleDateFormat")
	private String getTime() {
		// Minute precision, in the default time zone and locale.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return sdf.format(new Date());
	}

	private String getOsVersionCode() {
		// SDK_INT is the numeric API level, made a string by concatenation.
		return "" + Build.VERSION.SDK_INT;
	}

	public String getExceptionName() {
		return exceptionName;
	}

	public void setExceptionName(String exceptionName) {
		this.exceptionName = exceptionName;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getErrorLog() {
		return errorLog;
	}

	public void setErrorLog(String errorLog) {
		this.errorLog = errorLog;
	}

	/**
	 * Same as toString but without the el= error log. With no optional fields set, the result
	 * looks like {ip; mac; ov=..; id=..; m=..; av=..; bt=..; t=..}.
	 */
	public String getQRString() {
		StringBuilder infoBuilder = new StringBuilder();
		infoBuilder.append("{");
		infoBuilder.append(ip).append("; ").append(mac).append("; ov=")
				.append(osVersionCode).append("; id=").append(uuid)
				.append("; m=").append(model).append("; av=")
				.append(appVersion).append("; bt=").append(packageTime)
				.append("; t=").append(time);
		// Each optional field is gated by StringUtils.isEmpty, so an empty one leaves out its key
		// entirely.
		if (!StringUtils.isEmpty(exceptionName))
			infoBuilder.append("; ex=").append(exceptionName);
		if (!StringUtils.isEmpty(errorCode))
			infoBuilder.append("; ec=").append(errorCode);
		if (!StringUtils.isEmpty(url))
			infoBuilder.append("; url=").append(url);
		infoBuilder.append("}");
		return infoBuilder.toString();
	}

	@Override
	public String toString() {
		StringBuilder infoBuilder = new StringBuilder();
		infoBuilder.append("{");
		infoBuilder.append(ip).append("; ").append(mac).append("; ov=")
				.append(osVersionCode).append("; id=").append(uuid)
				.append("; m=").append(model).append("; av=")
				.append(appVersion).append("; bt=").append(packageTime)
				.append("; t=").append(time);
		if (!StringUtils.isEmpty(exceptionName))
			infoBuilder.append("; ex=").append(exceptionName);
		if (!StringUtils.isEmpty(errorCode))
			infoBuilder.append("; ec=").append(errorCode);
		if (!StringUtils.isEmpty(url))
			infoBuilder.append("; url=").append(url);
		// The log is appended unconditionally, so a null log prints as el=null.
		infoBuilder.append("; el=").append(errorLog);
		infoBuilder.append("}");
		return infoBuilder.toString();
	}

	public boolean isShowQR() {
		return isShowQR;
	}

	public void setShowQR(boolean isShowQR) {
		this.isShowQR = isShowQR;
	}
	
	
}
