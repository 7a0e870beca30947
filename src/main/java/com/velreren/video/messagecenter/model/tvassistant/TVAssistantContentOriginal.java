/*
 * Original message content, with string sender and album fields beside typed Sender and Album
 * objects.
 */
package com.velreren.video.messagecenter.model.tvassistant;

public class TVAssistantContentOriginal {
    public String protocolVersion = "1.0";
    public String content;
    public String sender;
    public String album;
    public int type;
    public Sender cSender;
    public Album cAlbum;
}
