/*
 * Contract for one album item used by the list adapters. Callers read display text, fields and
 * URLs by enum key instead of through typed getters, so even numeric ids such as CHANNELID come
 * back as strings for the caller to parse.
 */
package com.velreren.video.ui.album4.data.makeup;

import android.content.Context;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.type.ResourceType;
import com.velreren.video.ui.album4.model.AlbumInfoModel;

public interface IAlbumData<T>
{

    public static enum TextType
    {
        NONE, BIG_VIEW_TITLE, BIG_VIEW_DESC, TITLE, SUB_NAME, DES, DATE, DATE_FORMAT, LEN
    }

    public static enum UrlType
    {
        NONE, ORIGINAL, MODIFY
    }

    public static enum FieldType
    {
        NONE, QPID, CHANNELID, TVQID, EVENTID, BKT, NAME, POS, SUB_KEY, SUB_TYPE
    }

    public static enum CornerType
    {
        VIP, SINGLE_BUY, DUBO, DUJIA, DOLBY, THREE_D
    }

    public int getPosition();

    public String getField(FieldType lable);

    public String getText(TextType lable);

    public String getUrl(UrlType type);

    public void setPosition(int position);

    public void sendMessage(Context context, MSMessage.RequestKind kind);

    public void load(Context context, AlbumInfoModel model);

    public void setAlbumInfo(AlbumInfoModel model);

    /**
     * Lets an adapter record the image URL it resolved for this item, as OfflineSeriesAdapter does
     * in getImageUrlByPos.
     */
    public void setImageUrl(String value);

    /**
     * Tells whether the item carries the given corner badge.
     */
    public boolean hasCorner(CornerType type);

    public float getRatio();

    public Album getAlbum();

    public ResourceType getResourceType();
}
