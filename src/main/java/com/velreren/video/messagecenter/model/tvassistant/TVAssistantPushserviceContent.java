/*
 * Push-service envelope holding type, alert text, title, URL, send time and ids, with the content
 * given both as a string and as a TVAssistantContent.
 */
package com.velreren.video.messagecenter.model.tvassistant;

public class TVAssistantPushserviceContent {
    public int type;
    public String alert_body;
    public String content;
    public long sendtime;
    public long id;
    public int agenttype;
    public TVAssistantContent gContent;
    public String title;
    public String url;
}
