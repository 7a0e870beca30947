/*
 * Holds the descriptive fields of a live stream for the player's IVideoInfo interface. Values are
 * set once in the constructor and only read afterwards, since no setter exists. VideoInfoFactory
 * builds it when the provider's source type is LIVE.
 */
package com.velreren.video.player.lib2.data;

import com.velreren.sdk.player.SourceType;
import com.velreren.sdk.player.data.IVideoInfo;

public final class LiveVideoInfo implements IVideoInfo {
    private String liveName;
    private long liveEndTime;

    private String videoName;
    private int definition;
    private boolean isPreview;
    private boolean isFlower;
    private long liveStartTime;
    private SourceType sourceType;

    /**
     * Parameter order differs from field order: liveEndTime and liveName follow liveStartTime, and
     * isPreview comes last. A call site must pass them in exactly this sequence, as the factory
     * does; swapping the two long times would still compile.
     */
    public LiveVideoInfo(String videoName, int definition, SourceType sourceType, boolean isFlower, long liveStartTime, long liveEndTime, String liveName, boolean isPreview) {
        this.videoName = videoName;
        this.definition = definition;
        this.isFlower = isFlower;
        this.liveStartTime = liveStartTime;
        this.liveEndTime = liveEndTime;
        this.liveName = liveName;
        this.sourceType = sourceType;
        this.isPreview = isPreview;

    }

    @Override
    public final String getVideoName() {
        return videoName;
    }

    @Override
    public final int getDefinition() {
        return definition;
    }

    @Override
    public final SourceType getSourceType() {
        return sourceType;
    }

    /**
     * Live items carry no episode position, so the play order is fixed at 0, and isPush below is
     * fixed at false.
     */
    @Override
    public
    final int getPlayOrder() {
        return 0;
    }

    @Override
    public
    final boolean isFlower() {
        return isFlower;
    }

    @Override
    public
    final long getLiveStartTime() {
        return liveStartTime;

    }

    @Override
    public
    final boolean isPush() {
        return false;

    }

    @Override
    public
    final String getLiveName() {
        return liveName;

    }

    @Override
    public
    final long getLiveEndTime() {
        return liveEndTime;
    }

    @Override
    public
    final boolean isPreview() {
        return isPreview;
    }

    /**
     * The text holds the identity hash in hex, as Object.toString does, plus five fields;
     * liveName, liveEndTime and isPreview are not written out.
     */
    @Override
    public
    final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LiveVideoInfo@").append(Integer.toHexString(hashCode())).append("{");

        builder.append("videoName=").append(videoName);
        builder.append(", definition=").append(definition);
        builder.append(", isFlower=").append(isFlower);
        builder.append(", liveStartTime=").append(liveStartTime);
        builder.append(", sourceType=").append(sourceType);
        builder.append("}");
        return builder.toString();
    }
}
