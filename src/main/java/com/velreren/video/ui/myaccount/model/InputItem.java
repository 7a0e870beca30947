package com.velreren.video.ui.myaccount.model;

/** The input field in use, as sent to a phone that types for the TV. */
public class InputItem {
	public int keyboardCode;
	public String itemId;
	public String inputRegular;
	public String inputContent;
	public boolean needEncrypt;
}
