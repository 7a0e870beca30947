/*
 * Media is the parcelable base that the open-play interface passes between apps. It is either an
 * album or a video. Its id, title and picture URL live here, and the one subclass-specific id
 * travels in the same parcel. writeToParcel and CREATOR.createFromParcel must read and write the
 * same fields in the same order, with a leading type number that decides which subclass is
 * rebuilt.
 */
package com.velreren.tv.client.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the open-play interface hands to and takes from other apps: an album or a video, with its
 * title and picture.
 */
public abstract class Media implements Parcelable {
    private static final int TYPE_ALBUM = 1;
    private static final int TYPE_VIDEO = 2;

    private String mId;
    private String mTitle;
    private String mPicUrl;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getPicUrl() {
        return mPicUrl;
    }

    public void setPicUrl(String picUrl) {
        mPicUrl = picUrl;
    }

    /**
     * No file descriptors are written, so there are no special content flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type is written first because createFromParcel reads it before anything else, to
        // choose between Album and Video.
        dest.writeInt(this instanceof Album ? TYPE_ALBUM : TYPE_VIDEO);
        dest.writeString(mId);
        dest.writeString(mTitle);
        dest.writeString(mPicUrl);
        // This slot holds the album's video id or the video's album id. It comes last on both
        // sides; for example, an Album writes 1 first and its video id last.
        dest.writeString(this instanceof Album ? ((Album) this).getVideoId() : ((Video) this).getAlbumId());
    }

    public static final Parcelable.Creator<Media> CREATOR = new Parcelable.Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel source) {
            Media media;
            // Any number other than TYPE_ALBUM builds a Video.
            if (source.readInt() == TYPE_ALBUM) {
                media = new Album();
            } else {
                media = new Video();
            }
            media.mId = source.readString();
            media.mTitle = source.readString();
            media.mPicUrl = source.readString();
            // The subclass id is read into a local because its meaning depends on which class was
            // built above.
            String other = source.readString();
            if (media instanceof Album) {
                ((Album) media).setVideoId(other);
            } else {
                ((Video) media).setAlbumId(other);
            }
            return media;
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    @Override
    public String toString() {
        // Gives, for example, "Album(id=42, title=News)"; the picture URL and the subclass id are
        // left out.
        return getClass().getSimpleName() + "(id=" + mId + ", title=" + mTitle + ")";
    }
}
