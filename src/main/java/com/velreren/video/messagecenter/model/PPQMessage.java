/*
 * Holds a pushed message's id, type, title, alert text and URL strings, plus a PPQContent body.
 */
package com.velreren.video.messagecenter.model;

public class PPQMessage {
	public String agenttype;
	public String id;
	public String type;
	public PPQContent content;
    public String title;
    public String alert_body;
    public String url;
}
