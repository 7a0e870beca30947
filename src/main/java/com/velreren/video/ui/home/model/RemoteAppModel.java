/*
 * Serializable pair of a remote app's ID and its advertising image URL, set through accessors and
 * shown by toString in a bracketed key=value form.
 */
package com.velreren.video.ui.home.model;

import java.io.Serializable;

public class RemoteAppModel implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized instances readable while the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String appId;
	private String appAdverImageUrl;

	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getAppAdverImageUrl() {
		return appAdverImageUrl;
	}
	public void setAppAdverImageUrl(String appAdverImageUrl) {
		this.appAdverImageUrl = appAdverImageUrl;
	}
	@Override
	public String toString() {
		return "RemoteAppModel [appId=" + appId + ", appAdverImageUrl="
				+ appAdverImageUrl + "]";
	}

	
	
}
