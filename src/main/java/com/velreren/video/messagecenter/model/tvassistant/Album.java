/*
 * Video reference holding ids, a file name and id, a picture, and a play time as a long.
 */
package com.velreren.video.messagecenter.model.tvassistant;

public class Album {
    public String tvId;
    public String albumId;
    public String fileName;
    public String fileid;
    public String pic;
    public long playtime;
}
