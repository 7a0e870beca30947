/*
 * Wraps the what and extra codes and the URL reported by the system media player as a PlayerError
 * of type SYSTEM_PLAYER_ERROR. getWhat exposes only the primary code, as a string, while
 * getDescription folds all three values into one line for logs.
 */
package com.velreren.video.player.error;

public class SystemPlayerError extends PlayerError {
    
    public enum SecondaryErrorType {
        OFFLINE_PLAYBACK
    }
    
    private int what;
    private int extra;
    private String url;

    /**
     * The fields are set only here and no setters exist, so each instance keeps the codes it was
     * built with.
     */
    public SystemPlayerError(int what, int extra, String url) {
        this.what = what;
        this.extra = extra;
        this.url = url;
    }
    
    @Override
    public String getTag() {
        return "Player/Error/SystemPlayerError";
    }

    @Override
    public ErrorType getType() {
        return ErrorType.SYSTEM_PLAYER_ERROR;
    }

    /**
     * 获取错误代码
     */
    @Override
    public String getWhat() {
        return String.valueOf(what);
    }

    /**
     * 获取错误描述
     */
    @Override
    public String getDescription() {
        StringBuilder buf = new StringBuilder();
        buf.append("SystemPlayerError{").append("what=").append(what)
                .append(", extra=").append(extra)
                .append(", url=" + url)
                .append("}");
        return buf.toString();
    }

    public String getUrl() {
        return url;
    }
}
