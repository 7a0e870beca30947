/*
 * Preview of a shared file. Its strings default to empty, its type to 0, and its duration to "0"
 * as text.
 */
package com.velreren.video.messagecenter.model.tvassistant;

public class PreviewFile {
	public String chName="";
	public int type = 0;
	public String msg="";
	public String fileId="";
	public String transformVideo = "";
	public String picPath = "";
	public String duration = "0";
}
