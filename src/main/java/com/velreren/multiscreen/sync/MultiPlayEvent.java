/*
 * Holds the playback status of one PLAY event: media type, album and video ids, duration, current
 * position, play state and screen mode. One constructor builds an outgoing event with unset
 * defaults. The other calls super(value) and then reads every field from the inherited mValue by
 * key. getProtocolValueJson writes the same seven keys back onto the superclass JSON, so the key
 * strings in the parsing constructor and the serializer must stay identical for a round trip to
 * keep its values.
 */
package com.velreren.multiscreen.sync;

import org.json.JSONObject;

public class MultiPlayEvent extends MultiPageModeEvent {
    
    /**
     * Int fields start at -1 to mark them as unset, which matches STATE_INVAILD and SCREEN_INVAILD
     * below.
     */
    private MediaType mMediaType = MediaType.UNKNOW;
    private String mAlbumId = "";
    private String mVideoId = "";
    private int mDuration = -1;
    private int mCurrentPos = -1;
    private int mPlayState = -1;
    private int mScreenMode = -1;
    
    public MultiPlayEvent(PageMode pageMode) {
        // Outgoing play events always carry request code 3000, while result events use 9000.
        super(DlnaEventType.PLAY, 3000, pageMode);
    }
    
    public MultiPlayEvent(String value) {
        super(value);
        // An absent or unrecognised media_type falls back to UNKNOW through find.
        mMediaType = MediaType.find(DlnaUtil.get(mValue, "media_type", ""));
        mAlbumId = DlnaUtil.get(mValue, "album_id", "");
        mVideoId = DlnaUtil.get(mValue, "video_id", "");
        // Missing numeric keys fall back to -1, the same value as an unset field.
        mDuration = DlnaUtil.get(mValue, "play_duration", -1);
        mCurrentPos = DlnaUtil.get(mValue, "play_currentpos", -1);
        mPlayState = DlnaUtil.get(mValue, "play_state", -1);
        mScreenMode = DlnaUtil.get(mValue, "screen_mode", -1);
    }

    public MediaType getMediaType() {
        return mMediaType;
    }

    /**
     * A null media type is accepted here, and getProtocolValueJson then writes UNKNOW's value in
     * its place.
     */
    public void setMediaType(MediaType mediaType) {
        this.mMediaType = mediaType;
    }

    public String getAlbumId() {
        return mAlbumId;
    }

    public void setAlbumId(String albumId) {
        this.mAlbumId = albumId;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public void setVideoId(String videoId) {
        this.mVideoId = videoId;
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        this.mDuration = duration;
    }

    public int getCurrentPos() {
        return mCurrentPos;
    }

    public void setCurrentPos(int currentPos) {
        this.mCurrentPos = currentPos;
    }

    public int getPlayState() {
        return mPlayState;
    }

    public void setPlayState(int playState) {
        this.mPlayState = playState;
    }

    public int getScreenMode() {
        return mScreenMode;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what makes the
     * assignment reach the field.
     */
    public void setScreenMode(int mScreenMode) {
        this.mScreenMode = mScreenMode;
    }

    @Override
    protected JSONObject getProtocolValueJson() {
        JSONObject obj = super.getProtocolValueJson();
        // This null guard keeps serialization from dereferencing a media type that a setter set to
        // null.
        DlnaUtil.put(obj, "media_type", mMediaType == null ? MediaType.UNKNOW.getValue() : mMediaType.getValue());
        DlnaUtil.put(obj, "album_id", mAlbumId);
        DlnaUtil.put(obj, "video_id", mVideoId);
        DlnaUtil.put(obj, "play_duration", mDuration);
        DlnaUtil.put(obj, "play_currentpos", mCurrentPos);
        DlnaUtil.put(obj, "play_state", mPlayState);
        DlnaUtil.put(obj, "screen_mode", mScreenMode);
        return obj;
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString()).append(", ")
               .append("mediaType=").append(mMediaType).append(", ")
               .append("albumId=").append(mAlbumId).append(", ")
               .append("videoId=").append(mVideoId).append(", ")
               .append("duration=").append(mDuration).append(", ")
               .append("currentPos=").append(mCurrentPos).append(", ")
               .append("playState=").append(mPlayState).append(", ")
               .append("screenMode=").append(mScreenMode);
        return builder.toString();
    }

    /**
     * Each constant carries the lowercase string used on the wire under the media_type key.
     */
    public static enum MediaType {
        UNKNOW("unknow"),
        ALBUM("album"),
        VIDEO("video"),
        PLAYLIST("playlist");
        
        private String mValue = "";
        
        MediaType(String value) {
            this.mValue = value;
        }
        
        public String getValue() {
            return this.mValue;
        }
        
        /**
         * Scans the constants in declaration order and returns the first whose string matches
         * exactly. The match is case-sensitive, so "album" gives ALBUM but "Album" gives UNKNOW,
         * and a null value never matches and also gives UNKNOW.
         */
        public static MediaType find(String value) {
            MediaType result = MediaType.UNKNOW;
            for (MediaType state : MediaType.values()) {
                if (state.getValue().equals(value)) {
                    result = state;
                    break;
                }
            }
            return result;
        }
    }
    
    /**
     * These are the int codes meant for play_state, but setPlayState does not check that a value
     * is one of them.
     */
    public interface PlayState {
        public static final int STATE_INVAILD = -1;
        public static final int STATE_PLAY = 1;
        public static final int STATE_PAUSE = 2;
        public static final int STATE_FINISH = 3;
    }
    
    /**
     * These are the int codes meant for screen_mode, and setScreenMode accepts any int.
     */
    public interface ScreenMode {
        public static final int SCREEN_INVAILD = -1;
        public static final int SCREEN_SMALL = 1;
        public static final int SCREEN_FULL = 2;
    }
}
