/*
 * Plain mutable holder describing the video that stalled: its ids, name, current stream, the
 * position of the lag and the URL content. getVideoInfo2NetDoctor takes one as input. Nothing is
 * validated or defaulted, so unset fields stay zero or null.
 */
package com.velreren.cdnlagreport;

public class LagVideoInfo {
	private int vrsAlbumId;
	private String vrsVId;
	private int vrsTVId;
	private String videoName;
	private int curStream;
	private int lagPostion;
	private String urlContent;

	public int getVrsAlbumId() {
		return vrsAlbumId;
	}
	public void setVrsAlbumId(int vrsAlbumId) {
		this.vrsAlbumId = vrsAlbumId;
	}
	public String getVrsVId() {
		return vrsVId;
	}
	public void setVrsVId(String vrsVId) {
		this.vrsVId = vrsVId;
	}
	public int getVrsTVId() {
		return vrsTVId;
	}
	public void setVrsTVId(int vrsTVId) {
		this.vrsTVId = vrsTVId;
	}
	public String getVideoName() {
		return videoName;
	}
	public void setVideoName(String vdieoName) {
		this.videoName = vdieoName;
	}
	public int getCurStream() {
		return curStream;
	}
	public void setCurStream(int curStream) {
		this.curStream = curStream;
	}

	public int getLagPostion() {
		return lagPostion;
	}
	public void setLagPostion(int lagPostion) {
		this.lagPostion = lagPostion;
	}
	/**
	 * The accessors spell the property URLContent while the field is urlContent.
	 */
	public String getURLContent() {
		return urlContent;
	}
	public void setURLContent(String URLContent) {
		this.urlContent = URLContent;
	}
	
	
}
