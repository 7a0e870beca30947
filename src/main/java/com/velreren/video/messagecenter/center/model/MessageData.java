/*
 * A page of messages with a total count, plus a helper that turns the message list into Album
 * objects.
 */
package com.velreren.video.messagecenter.center.model;

import com.velreren.tvapi.tv2.model.Album;

import java.util.ArrayList;
import java.util.List;

public class MessageData
{
    /**
     * Set separately from msgList, so it can differ from msgList.size().
     */
    public int total = 0; // 消息总数
    public List<CloudMessage> msgList;

    public MessageData()
    {}

    public MessageData(int total, List<CloudMessage> msgList)
    {
        this.total = total;
        this.msgList = msgList;
    }

    public List<Album> getAlbumList()
    {
        // Stays null, not empty, when msgList is null or has no entries, so callers must check for
        // null.
        List<Album> albumList = null;
        if (msgList != null && msgList.size() > 0)
        {
            albumList = new ArrayList<Album>();
            for (CloudMessage message : msgList)
            {
                // Each Album gets only name, ids, pictures and length. tvQid and qpId both take
                // vTvid, and tvPic and pic both take vPic.
                Album album = new Album();
                album.name = message.vName;
                album.tvQid = message.vTvid;
                album.qpId = message.vTvid;
                album.tvPic = message.vPic;
                album.pic = message.vPic;
                album.len = message.vLen;
                albumList.add(album);
            }
        }
        return albumList;
    }
}
