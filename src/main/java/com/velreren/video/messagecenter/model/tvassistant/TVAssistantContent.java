/*
 * Assistant message content. The album, sender and two msg_content fields are strings, and each
 * sits beside a typed field of the matching class: gAlbum, gSender, gmsg_content_original and
 * gmsg_content_fileinfo. msgType defaults to -1 and protocolVersion to "1.0".
 */
package com.velreren.video.messagecenter.model.tvassistant;

public class TVAssistantContent {
    public String protocolVersion = "1.0";
    public String bindTime;
    public int type;
    public String album;
    public String sender;
    public String content;
    public String msg_content_fileinfo;
    public String msg_content_original;
    public int senderAgentType;
    public Album gAlbum;
    public Sender gSender;
    public int msgType = -1;
    public TVAssistantContentOriginal gmsg_content_original;
    public TVAssistantContentFileInfo gmsg_content_fileinfo;
}
