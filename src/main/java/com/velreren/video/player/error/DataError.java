package com.velreren.video.player.error;

/**
 * A failure before playback: no network, a video the server does not know, or one the user may
 * not watch.
 */
public class DataError extends PlayerError {
    public static final String CODE_NO_NETWORK = "no_network";
    public static final String CODE_VIP_ONLY = "vip_only";
    public static final String CODE_PREVIEW_FINISHED = "preview_finished";

    private final ErrorType mType;
    private final String mCode;
    private final String mMessage;

    public DataError(ErrorType type, String code, String message) {
        mType = type;
        mCode = code;
        mMessage = message;
    }

    @Override
    public String getTag() {
        return "Player/Error/DataError";
    }

    @Override
    public ErrorType getType() {
        return mType;
    }

    @Override
    public String getWhat() {
        return mCode;
    }

    @Override
    public String getDescription() {
        return "DataError{type=" + mType + ", code=" + mCode + ", message=" + mMessage + "}";
    }
}
