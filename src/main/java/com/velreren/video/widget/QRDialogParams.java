package com.velreren.video.widget;

/** The texts of a feedback result dialog: title and hints of a success, the hint of a failure. */
public class QRDialogParams {
	public boolean isSuccess;
	public String title;
	public String mainHint;
	public String subHint;
	public String failHint;
}
