/*
 * Wraps a Data payload together with a string code.
 */
package com.velreren.video.messagecenter.model;

public class Message {
	public String code;	
	public Data data;
}
